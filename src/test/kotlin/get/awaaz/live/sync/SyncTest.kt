/*
 * Runs the sync classes end to end against StubServer: each test sends a GraphQL call through
 * await, hands the answer to CategorySync, StateSync, HoroscopeSync or UserSync, then reads the
 * stored rows back with poll. setUp runs in a fixed order. The LiveData executor is replaced
 * first, then the server starts, then its URL is stored under AppModule.SERVER_URL_KEY, and only
 * then is the client built from app. Tests that mutate a user call signUp first, because it stores
 * the token those mutations need. tearDown closes the database, stops the server and clears the
 * executor delegate.
 */
package get.awaaz.live.sync

import android.app.Application
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import get.awaaz.live.SignupMutation
import get.awaaz.live.StateQuery
import get.awaaz.live.UpdateCityMutation
import get.awaaz.live.UpdateProfileMutation
import get.awaaz.live.db.AppDatabase
import get.awaaz.live.di.AppModule
import get.awaaz.live.di.DatabaseModule
import get.awaaz.live.enums.Gender
import get.awaaz.live.stub.server.StubServer
import get.awaaz.live.tracking.PrefsHelper
import get.awaaz.live.viewmodel.TopicViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * The sync classes against the server stand-in, through the ApolloClient AppModule builds and the
 * database DatabaseModule builds, called as their callers in the app call them. They store on Rx
 * threads, so each check polls the DAO's LiveData until the rows arrive (bounded).
 */
@RunWith(RobolectricTestRunner::class)
class SyncTest {
    /**
     * Every lateinit field is assigned again in setUp before each test, so no client, server or
     * database is shared between tests.
     */
    private lateinit var server: StubServer
    private lateinit var app: Application
    private lateinit var client: ApolloClient
    private lateinit var db: AppDatabase
    /**
     * The one DatabaseModule both builds db and hands out each DAO from it, so the DAOs read the
     * same database the sync classes write to.
     */
    private val module = DatabaseModule()
    private val media get() = server.url().removeSuffix("/graphql") + "/media"

    @Before
    fun setUp() {
        // With this delegate, LiveData sees every thread as the main thread and runs posted work
        // inline. That lets read() call observeForever from poll's worker thread without failing
        // the main-thread check.
        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
            override fun executeOnDiskIO(runnable: Runnable) = runnable.run()
            override fun postToMainThread(runnable: Runnable) = runnable.run()
            override fun isMainThread() = true
        })
        // Port 0 lets the server take any free port, and url() reports the one it got.
        server = StubServer.start(0)
        app = RuntimeEnvironment.getApplication() as Application
        PrefsHelper.putString(app, AppModule.SERVER_URL_KEY, server.url())
        // The client is built only after the URL preference is written, because the client is
        // built from app.
        client = AppModule().provideServiceClient(app)
        db = module.provideDatabase(app)
    }

    @After
    fun tearDown() {
        db.close()
        server.stop()
        // Passing null puts back the default executor, so later tests get the normal main-thread
        // checks again.
        ArchTaskExecutor.getInstance().setDelegate(null)
    }

    /**
     * Turns the callback-based enqueue into a blocking call. get throws a TimeoutException after
     * 20 seconds, and an onFailure reaches the caller wrapped in an ExecutionException.
     */
    private fun <T> await(call: ApolloCall<T>): T {
        val result = CompletableFuture<Response<T>>()
        call.enqueue(object : ApolloCall.Callback<T>() {
            override fun onResponse(response: Response<T>) {
                result.complete(response)
            }

            override fun onFailure(e: ApolloException) {
                result.completeExceptionally(e)
            }
        })
        val response = result.get(20, TimeUnit.SECONDS)
        // Any GraphQL error fails the test here. The check expects errors() to be an empty list
        // rather than null when there are none.
        assertEquals(emptyList<Any>(), response.errors())
        return response.data()!!
    }

    private fun signUp() {
        // The token comes from the signup answer and is stored under "token", where later user
        // mutations look for it.
        val token = await(client.mutate(SignupMutation.builder().setFcmToken("fcm-sync").build())).signup.token
        PrefsHelper.putString(app, "token", token)
    }

    /** Room refuses queries on the looper's main thread, so DAO reads run on a worker. */
    private fun <T> offMain(body: () -> T): T {
        // Each call gets a new single-thread executor. The finally shuts it down even when get
        // times out after 30 seconds or the body throws.
        val worker = Executors.newSingleThreadExecutor()
        try {
            return worker.submit(body).get(30, TimeUnit.SECONDS)
        } finally {
            worker.shutdown()
        }
    }

    /**
     * The result is whatever value the LiveData holds at the moment of observing, or null if it
     * has none yet. The observer is removed at once, so no later values are seen.
     */
    private fun <T> LiveData<T>.read(): T? {
        var result: T? = null
        val observer = Observer<T> { result = it }
        observeForever(observer)
        removeObserver(observer)
        return result
    }

    /** Reads the query afresh until ready holds for its value, for at most 20 seconds. */
    private fun <T> poll(query: () -> LiveData<T>, ready: (T?) -> Boolean): T? = offMain {
        val deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(20)
        var value = query().read()
        while (!ready(value) && System.nanoTime() < deadline) {
            // A 20 ms pause between reads, so at most about a thousand reads fit in the 20
            // seconds.
            Thread.sleep(20)
            value = query().read()
        }
        value
    }

    @Test
    fun followedCategoryThenRefreshStoreTheLocationsNamesAndFollowing() {
        signUp()
        val dao = module.provideCategoryDao(db)
        // following a topic saves the one category the server returns (TopicViewModel -> saveCategory)
        TopicViewModel(client, dao).followCategory(2, true, 21)
        val followed = poll({ dao.getCategories(true) }) { !it.isNullOrEmpty() }!!
        assertEquals(listOf(listOf(2, 2, "क्रीडा", "$media/categories/2_c.png", true, true)),
            followed.map { listOf(it.id, it.position, it.categoryName, it.url, it.isActive, it.isFollowing) })

        // a refresh for Pune (Maharashtra, Marathi) stores every category with its Marathi name
        // where it has one, its position, active flag and this user's following
        CategorySync().refreshCategories(client, dao, 21)
        // Waits for exactly four active rows. Category 2 is still marked as followed after the
        // refresh.
        val active = poll({ dao.getCategories(true) }) { it != null && it.size == 4 }!!
        assertEquals(listOf(
            listOf(1, 1, "राजकारण", "$media/categories/1_c.png", false),
            listOf(2, 2, "क्रीडा", "$media/categories/2_c.png", true),
            listOf(3, 3, "Entertainment", "$media/categories/3_c.png", false),
            listOf(6, 4, "Rashifal", "$media/categories/4_c.png", false)),
            active.map { listOf(it.id, it.position, it.categoryName, it.url, it.isFollowing) })
        // Category 5 is the only row stored as inactive.
        assertEquals(listOf(5 to "Business"),
            poll({ dao.getCategories(false) }) { true }!!.map { it.id to it.categoryName })
        // Of the four active rows, only category 2 passes the filter, since it is both active and
        // followed.
        assertEquals(listOf(2), poll({ dao.getFilteredCategories(true, true) }) { true }!!.map { it.id })
    }

    @Test
    fun statesAndHoroscopesAreStoredAsServed() {
        // LocationViewModel.getStates hands the answer's states to StateSync
        val states = await(client.query(StateQuery.builder().setFeatured(false).build())).states
        val stateDao = module.provideStateDao(db)
        // saveStates takes the query's list of states as it came from the server.
        StateSync().saveStates(stateDao, states)
        val featured = poll({ stateDao.getStates(true) }) { it != null && it.size == 2 }!!
        assertEquals(listOf(listOf(1, "Uttar Pradesh", true, 1, "hi"), listOf(2, "Maharashtra", true, 2, "mr")),
            featured.map { listOf(it.id, it.name, it.featured, it.langId, it.langIsoCode) })
        assertEquals(listOf(listOf(3, "Delhi", 3, "en")),
            poll({ stateDao.getStates(false) }) { true }!!.map { listOf(it.id, it.name, it.langId, it.langIsoCode) })

        val horoscopeDao = module.provideHoroscopeDao(db)
        // HoroscopeSync is called on the object itself, with no instance.
        HoroscopeSync.fetchHoroscopes(client, horoscopeDao)
        // The rows are sorted by id, so the check does not depend on the order the DAO returns
        // them in.
        val horoscopes = poll({ horoscopeDao.getHoroscopes() }) { it != null && it.size == 3 }!!
        assertEquals(listOf(
            listOf(1, "Mesh", 0, "$media/rashifal/1_p.png", "$media/rashifal/1_c.png"),
            listOf(2, "Vrishabh", 30, "$media/rashifal/2_p.png", "$media/rashifal/2_c.png"),
            listOf(3, "Mithun", 60, "$media/rashifal/3_p.png", "$media/rashifal/3_c.png")),
            horoscopes.sortedBy { it.id }.map { listOf(it.id, it.name, it.startTime, it.preview, it.original) })
    }

    @Test
    fun userIsStoredWithItsCityAndTheLocaleFollowsItsState() {
        signUp()
        val dao = module.provideUserDao(db)
        val sync = UserSync()
        // a profile without a city (EditProfileFragment saves the updated user): no ids, no names, no locale
        val profile = UpdateProfileMutation.builder().firstName("Asha").lastName("Rao").age(31).gender(Gender.F).build()
        // app is passed as well, because saving a user can write the locale preferences.
        sync.saveUser(app, dao, await(client.mutate(profile)).updateProfile.fragments.user)
        val first = poll({ dao.getUser() }) { it != null }!!
        // Comparing toString checks every field at once, including 0 and '' for the city and state
        // this profile does not have.
        assertEquals("User(firstName='Asha', lastName='Rao', age=31, gender='F', profileImageUrl='', phoneNumber='', " +
            "cityId=0, cityName='', stateId=0, stateName='', countryCode='+91')", first.toString())
        // A user without a state leaves the "locale" preference unset.
        assertNull(PrefsHelper.getString(app, "locale"))

        // choosing Pune (UserViewModel.updateCity saves the user it returns): the row is replaced
        // and the app locale becomes Maharashtra's language
        val city = await(client.mutate(UpdateCityMutation.builder().cityId(21).build()))
        sync.saveUser(app, dao, city.updateProfileLocation.fragments.user)
        // The first user row is already stored, so waiting only for non-null could return it.
        // Waiting for cityId != 0 waits for the replaced row.
        val second = poll({ dao.getUser() }) { it != null && it.cityId != 0 }!!
        assertEquals("User(firstName='Asha', lastName='Rao', age=31, gender='F', profileImageUrl='', phoneNumber='', " +
            "cityId=21, cityName='Pune', stateId=2, stateName='Maharashtra', countryCode='+91')", second.toString())
        // The locale code and locale_id now follow the user's state, Maharashtra.
        assertEquals("mr" to 2, PrefsHelper.getString(app, "locale") to PrefsHelper.getInt(app, "locale_id", 0))
    }
}
