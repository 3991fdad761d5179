package get.awaaz.live.viewmodel

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import get.awaaz.live.AwaazApplication
import get.awaaz.live.SignupMutation
import get.awaaz.live.db.entity.User
import get.awaaz.live.di.AppModule
import get.awaaz.live.enums.PublishTimeInput
import get.awaaz.live.enums.SignedPayload
import get.awaaz.live.stub.server.StubServer
import get.awaaz.live.tracking.PrefsHelper
import get.awaaz.live.views.fragments.profile.EditProfileFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Instant
import java.util.Date
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

/**
 * The view models the jobs rest on, asked for by the names the screens use, from the
 * ViewModelFactory and DAOs that the app's own component injects into a screen, against the
 * server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ViewModelsTest {
    private lateinit var server: StubServer
    private lateinit var app: AwaazApplication
    private lateinit var screen: EditProfileFragment
    private lateinit var models: ViewModelProvider

    @Before
    fun setUp() {
        server = StubServer.start(0)
        app = RuntimeEnvironment.getApplication() as AwaazApplication
        PrefsHelper.putString(app, AppModule.SERVER_URL_KEY, server.url())
        // a screen that the component injects with the factory and the three DAOs
        screen = EditProfileFragment()
        app.androidInjector().inject(screen)
        models = ViewModelProvider(ViewModelStore(), screen.viewModelFactory)
    }

    @After
    fun tearDown() = server.stop()

    /** Signs up as the app does first, keeping the token that mutations on a user need. */
    private fun signUp() {
        val result = CompletableFuture<Response<SignupMutation.Data>>()
        AppModule().provideServiceClient(app).mutate(SignupMutation.builder().setFcmToken("fcm-1").build())
            .enqueue(object : ApolloCall.Callback<SignupMutation.Data>() {
                override fun onResponse(response: Response<SignupMutation.Data>) {
                    result.complete(response)
                }

                override fun onFailure(e: ApolloException) {
                    result.completeExceptionally(e)
                }
            })
        PrefsHelper.putString(app, "token", result.get(20, TimeUnit.SECONDS).data()!!.signup.token)
    }

    /** Observes on the main looper (where postValue lands) until [done] holds, for at most 20 s. */
    private fun <T> LiveData<T>.await(done: (T?) -> Boolean = { it != null }): T? {
        var value: T? = null
        val observer = Observer<T> { value = it }
        observeForever(observer)
        try {
            val deadline = System.currentTimeMillis() + 20_000
            while (!done(value)) {
                check(System.currentTimeMillis() < deadline) { "timed out; last value $value" }
                Thread.sleep(10)
                shadowOf(Looper.getMainLooper()).idle()
            }
        } finally {
            removeObserver(observer)
        }
        return value
    }

    @Test
    fun locationLoadsFeaturedStatesSavesThemAndLoadsAStatesCities() {
        val vm = models[LocationViewModel::class.java]
        val states = vm.getStates(true).await()!!
        assertEquals(listOf("Uttar Pradesh", "Maharashtra"), states.map { it.fragments.state.name() })
        val saved = screen.stateDao.getStates(true).await { it?.size == 2 }!!
        assertEquals(listOf("1 Uttar Pradesh hi", "2 Maharashtra mr"),
            saved.sortedBy { it.id }.map { "${it.id} ${it.name} ${it.langIsoCode}" })

        val cities = vm.getCities(1).await()!!
        assertEquals(listOf(11 to "Lucknow", 12 to "Kanpur"), cities.map { it.fragments().city().id to it.fragments().city().name })
    }

    @Test
    fun loginWithASignedPayloadStoresTheUserTheLocaleAndTheCitysCategories() {
        signUp()
        PrefsHelper.putInt(app, "city_id", 11)
        val vm = models[LoginViewModel::class.java]
        val payload = SignedPayload.newBuilder().setPayload("+919812345678").setSignature("sig")
            .setAlgorithm("SHA512withRSA").build()
        vm.registerDeviceWithTrueCaller("fcm-2", 11, payload)

        // a new user has no name, age or picture yet (stored empty) and no gender (stored as the
        // "null" that the dashboard and updateProfile's buildProfileBuilder both leave out)
        val user = screen.userDao.getUser().await()!!
        assertEquals(User("", "", 0, "null", "", "+919812345678", 11, "Lucknow", 1, "Uttar Pradesh", "+91").toString(),
            user.toString())
        assertEquals("hi", PrefsHelper.getString(app, "locale"))
        assertEquals(1, PrefsHelper.getInt(app, "locale_id", 0))
        // the city's categories follow the login, in Lucknow's language, active ones by position
        val categories = screen.categoryDao.getCategories(true).await { it?.size == 4 }!!
        assertEquals(listOf("राजनीति", "खेल", "मनोरंजन", "राशिफल"), categories.map { it.categoryName })
    }

    @Test
    fun storiesOfACityArePagedByPublishTimeCursor() {
        val vm = models[NewsItemViewModel::class.java]
        // the player opened on story 1 (Lucknow, 2020-05-01T10:00Z) asks for the stories after it;
        // arguments as PlayerActivity passes them: state, city, category, reporter, tag, locale, cursor
        val afterFirst = PublishTimeInput.builder().id(1).publishTime(Date.from(Instant.parse("2020-05-01T10:00:00Z"))).build()
        val page = vm.fetchNewsItems(0, 11, 0, 0, 0, 1, afterFirst).await()!!
        assertEquals(listOf(3 to "Festival preparations in Lucknow", 5 to "Monsoon reaches Mohanlalganj"),
            page.map { it.id to it.title })
        assertFalse(vm.pageInfo.await()!!.hasNextPage)

        // a cursor built from a received story (id and parsed publish time), as PlayerActivity builds it
        val third = page.first()
        val afterThird = PublishTimeInput.builder().id(third.id).publishTime(third.publishedAt).build()
        val next = vm.fetchNewsItems(0, 11, 0, 0, 0, 1, afterThird).await { it?.size == 1 }!!
        assertEquals(listOf(5), next.map { it.id })
        assertEquals(Date.from(Instant.parse("2020-04-30T08:00:00Z")), next.single().publishedAt)
    }

    @Test
    fun votingPostsThePollWithTheNewCounts() {
        signUp()
        val vm = models[PollViewModel::class.java]
        val before = vm.loadPollsById(1).await()!!.single()
        assertEquals(listOf(10, 4, 1), before.pollOptions.map { it.totalVotes })
        assertNull(before.myPollVote)

        val after = vm.submitVote(1, before.pollOptions[1].id).await()!!
        assertEquals(listOf("Yes" to 10, "No" to 5, "Not sure" to 1), after.pollOptions.map { it.answerText to it.totalVotes })
        assertEquals(16, after.totalVotes)
        assertEquals(12, after.myPollVote.pollOptionId)
    }

    @Test
    fun followingACategoryPostsItAndTheDaoShowsItFollowed() {
        signUp()
        val vm = models[FollowViewModel::class.java]
        val topic = vm.followCategory(2, true, 11).await()!!
        assertEquals(listOf(2, "खेल", true), listOf(topic.id, topic.localName, topic.isFollowing))
        val followed = screen.categoryDao.getFilteredCategories(true, true).await { it?.isNotEmpty() == true }!!
        assertEquals(listOf(2 to "खेल"), followed.map { it.id to it.categoryName })
    }

    @Test
    fun cityInfoCarriesWeatherAndActiveSectionsWithTheirPreview() {
        val data = models[CityInfoViewModel::class.java].loadSections(11).await()!!
        assertEquals(listOf(31.5, "Clear"), listOf(data.weather.currentTemp, data.weather.summary))
        assertEquals(listOf(1 to "अस्पताल", 2 to "आपातकालीन नंबर"),
            data.category.map { it.id to it.localization.localName })
        // the newest post of a previewed section; none for a section without a preview
        assertEquals("OPD 9am-2pm.", data.category[0].previewPost?.postText)
        assertNull(data.category[1].previewPost)
    }

    @Test
    fun reportingAStoryAnswersTrueAndAnUnknownStoryAnswersFalse() {
        signUp()
        val vm = models[ReportAbuseViewModel::class.java]
        val types = vm.loadItems(1, 11).await()!!
        assertEquals(listOf("Spam", "Violence", "Fake news", "अश्लील सामग्री"), types.map { it!!.description })

        val status = vm.reportAbuse(1, types[2]!!.id)
        assertEquals(true, status.await())
        // the server's "Unknown NewsItem id" error reaches the LiveData the report sheet reads
        assertEquals(false, vm.reportAbuse(999, types[2]!!.id).await { it == false })
    }
}
