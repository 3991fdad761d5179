/*
 * Calls each Navigator open method from a themed AppCompatActivity and reads the intent
 * Robolectric recorded, checking its target class and extras. The only network call is one
 * FeedQuery, which supplies story 5 and its reporter, so openPlayer and openReporter get objects
 * shaped like the server's. Every started() takes the next recorded intent, so each block of
 * checks must come right after its open call. The final call opens a screen from the Application
 * to check that a new task is requested.
 */
package get.awaaz.live.views.helper

import android.app.Application
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import get.awaaz.live.FeedQuery
import get.awaaz.live.R
import get.awaaz.live.db.entity.NewsItemEntity
import get.awaaz.live.di.AppModule
import get.awaaz.live.model.response.location.Location
import get.awaaz.live.stub.server.StubServer
import get.awaaz.live.tracking.PrefsHelper
import get.awaaz.live.views.activities.CityActivity
import get.awaaz.live.views.activities.DashboardActivity
import get.awaaz.live.views.activities.InfoFeedActivity
import get.awaaz.live.views.activities.PlayerActivity
import get.awaaz.live.views.activities.PollActivity
import get.awaaz.live.views.activities.ReporterActivity
import get.awaaz.live.views.activities.TagActivity
import get.awaaz.live.views.activities.WebViewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

/** Navigator's open* methods: the screen each starts and the extras that screen reads from its intent. */
@RunWith(RobolectricTestRunner::class)
class NavigatorTest {
    /**
     * Assigned in setUp before each test; the server is stopped in tearDown.
     */
    private lateinit var server: StubServer
    private lateinit var app: Application

    @Before
    fun setUp() {
        // Port 0 picks a free port, and the URL is stored so the client built from app reaches
        // this server.
        server = StubServer.start(0)
        app = RuntimeEnvironment.getApplication() as Application
        PrefsHelper.putString(app, AppModule.SERVER_URL_KEY, server.url())
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Blocks up to 20 seconds for the answer and returns the whole Response.
     */
    private fun <T> await(call: ApolloCall<T>): Response<T> {
        val result = CompletableFuture<Response<T>>()
        call.enqueue(object : ApolloCall.Callback<T>() {
            override fun onResponse(response: Response<T>) {
                result.complete(response)
            }

            override fun onFailure(e: ApolloException) {
                result.completeExceptionally(e)
            }
        })
        return result.get(20, TimeUnit.SECONDS)
    }

    @Test
    fun eachOpenStartsItsScreenWithTheExtrasItReads() {
        val client = AppModule().provideServiceClient(app)
        val feed = await(client.query(FeedQuery.builder().stateId(1).first(50).build())).data()!!
        // Picks story 5 from the story nodes. first throws if the feed has no such story.
        val story = feed.feedV22.nodes.mapNotNull { it.fragments.newsItem }.first { it.id == 5 }
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        // nextStartedActivity removes the intent it returns, so each call gives the next one. The
        // !! fails the test if an open call started nothing.
        val started = { shadowOf(activity).nextStartedActivity!! }
        // Reads the class name of the started screen. The !! fails if the intent names no
        // component.
        fun Intent.target() = component!!.className

        // a story of the state feed: the story as the player's list, the state as its location
        val props = hashMapOf<String, Any>("s_tabid" to "1")
        // The state-feed form: with true, the 1 becomes state_id and the intent carries no
        // city_id.
        Navigator.openPlayer(activity, story, 0, props, true, 1)
        var intent = started()
        assertEquals(PlayerActivity::class.java.name, intent.target())
        // The player's list holds only the story that was passed in.
        val stories = intent.getParcelableArrayListExtra<NewsItemEntity>("news_entity")!!
        assertEquals(listOf(5), stories.map { it.id })
        assertEquals("Monsoon reaches Mohanlalganj", stories[0].title)
        assertEquals(0, intent.getIntExtra("current_story", -1))
        assertTrue(intent.getBooleanExtra("is_location", false))
        assertEquals(1, intent.getIntExtra("state_id", 0))
        assertFalse(intent.hasExtra("city_id"))
        // The properties map goes into the intent as a Serializable and comes back equal.
        assertEquals(props, intent.getSerializableExtra("args_property_bundle"))
        // Opened from an activity, the intent does not carry FLAG_ACTIVITY_NEW_TASK.
        assertEquals(0, intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK)
        // the city feed's story: the city instead
        Navigator.openPlayer(activity, story, 0, null, false, 11)
        intent = started()
        assertEquals(11, intent.getIntExtra("city_id", 0))
        assertFalse(intent.hasExtra("state_id"))

        Navigator.openReporter(activity, story.reporter!!.fragments.reporter)
        intent = started()
        assertEquals(ReporterActivity::class.java.name, intent.target())
        assertEquals(1, intent.getIntExtra("reporter_id", 0))
        assertEquals("ramesh", intent.getStringExtra("reporter_username"))

        // The poll screen's extras are read from the bundle with defaults, so a missing key would
        // show up as 0 or "Default".
        Navigator.openPollById(activity, 2, "notification", null)
        intent = started()
        assertEquals(PollActivity::class.java.name, intent.target())
        assertEquals(2, intent.extras!!.getInt("pid", 0))
        assertEquals("notification", intent.extras!!.getString("source", "Default"))

        Navigator.openTag(activity, 3, "#monsoon")
        intent = started()
        assertEquals(TagActivity::class.java.name, intent.target())
        assertEquals(3, intent.getIntExtra("tag_id", 0))
        assertEquals("#monsoon", intent.getStringExtra("tag_name"))

        // The Location is built here rather than taken from the server. Only its id and name are
        // checked.
        Navigator.openCity(activity, Location().apply { id = 11; name = "Lucknow" }, null)
        intent = started()
        assertEquals(CityActivity::class.java.name, intent.target())
        assertEquals(11, intent.getIntExtra("city_id", 0))
        assertEquals("Lucknow", intent.getStringExtra("city_name"))

        // The title, the id and the true flag become the three extras checked below.
        Navigator.openInfoFeed(activity, "Jobs", 2, true)
        intent = started()
        assertEquals(InfoFeedActivity::class.java.name, intent.target())
        assertEquals(2, intent.getIntExtra("info_category_id", 0))
        assertEquals("Jobs", intent.getStringExtra("info_category_title"))
        assertTrue(intent.getBooleanExtra("is_time_sensitive", false))

        Navigator.openWebView(activity, "http://127.0.0.1/guide", "Guide")
        intent = started()
        assertEquals(WebViewActivity::class.java.name, intent.target())
        assertEquals("http://127.0.0.1/guide", intent.getStringExtra("url"))
        assertEquals("Guide", intent.getStringExtra("title"))

        // links: with ?id= or ?name= the dashboard routes them from its data URI, any other opens in the web view
        Navigator.openDeepLink(activity, "url", "https://awaaz.live/story?id=5", "dynamic_link", null)
        intent = started()
        assertEquals(DashboardActivity::class.java.name, intent.target())
        assertEquals("5", intent.data!!.getQueryParameter("id"))
        Navigator.openDeepLink(activity, "https://awaaz.live/r?name=ramesh", null, "Feed card", null)
        intent = started()
        assertEquals(DashboardActivity::class.java.name, intent.target())
        assertEquals("ramesh", intent.data!!.getQueryParameter("name"))
        // Under "launch_url", a link with neither query parameter opens in WebViewActivity
        // instead.
        Navigator.openDeepLink(activity, "launch_url", "https://example.org/page", "", null)
        intent = started()
        assertEquals(WebViewActivity::class.java.name, intent.target())
        assertEquals("https://example.org/page", intent.getStringExtra("url"))
        // any other key goes to the dashboard as the extra its routeBundle reads, with source and properties
        Navigator.openDeepLink(activity, "tab", "Poll Tab", "Feed card", props)
        intent = started()
        assertEquals(DashboardActivity::class.java.name, intent.target())
        assertNull(intent.data)
        assertEquals("Poll Tab", intent.getStringExtra("tab"))
        assertEquals("Feed card", intent.getStringExtra("source"))
        assertEquals(props, intent.getSerializableExtra("args_property_bundle"))

        // outside an activity the screen opens in a new task
        Navigator.openTag(app, 1, "#election")
        intent = shadowOf(app).nextStartedActivity!!
        assertEquals(TagActivity::class.java.name, intent.target())
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}
