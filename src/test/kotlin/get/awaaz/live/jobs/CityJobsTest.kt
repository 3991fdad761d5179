/*
 * Runs the city-related screens end to end under Robolectric, against a StubServer whose URL is
 * stored in prefs before any screen opens. dashboard() replays a first run. The launcher signs up
 * and opens the location chooser; taps on Uttar Pradesh, on Lucknow and on next restart the
 * launcher, which then opens the dashboard. Each test picks a bottom tab or a pager page by title
 * and follows taps into the city, reporter, info, horoscope or live screens. Each screen a tap
 * starts is read first from its started intent and then opened through the controller that started
 * it, so extras and the opened screen are checked apart.
 */
package get.awaaz.live.jobs

import get.awaaz.live.closed
import get.awaaz.live.idle
import get.awaaz.live.opens
import get.awaaz.live.started
import get.awaaz.live.uncovered
import get.awaaz.live.texts
import get.awaaz.live.nextPage
import get.awaaz.live.signupsAnswered
import get.awaaz.live.waitFor
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.material.bottomnavigation.BottomNavigationView
import get.awaaz.live.R
import get.awaaz.live.db.entity.NewsItemEntity
import get.awaaz.live.di.AppModule
import get.awaaz.live.stub.server.StubServer
import get.awaaz.live.tracking.PrefsHelper
import get.awaaz.live.views.activities.CityActivity
import get.awaaz.live.views.activities.DashboardActivity
import get.awaaz.live.views.activities.HoroscopeActivity
import get.awaaz.live.views.activities.InfoFeedActivity
import get.awaaz.live.views.activities.LauncherActivity
import get.awaaz.live.views.activities.LiveReceiverActivity
import get.awaaz.live.views.activities.LocationChooserActivity
import get.awaaz.live.views.activities.ReporterActivity
import get.awaaz.live.views.adapters.CityListAdapter
import get.awaaz.live.views.adapters.HoroscopeAdapter
import get.awaaz.live.views.adapters.InfoDetailAdapter
import get.awaaz.live.views.adapters.WeatherAdapter
import get.awaaz.live.views.feed.BroadcastAdapter
import get.awaaz.live.views.fragments.tab.injectors.c.FeedCityFragment
import get.awaaz.live.views.pager.StatePagerAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** The City tab, city info, horoscope and live broadcast jobs, from the dashboard a first run reaches. */
@RunWith(RobolectricTestRunner::class)
class CityJobsTest {
    /**
     * A new server for each test, so copies added by one test never reach another.
     */
    private lateinit var server: StubServer
    private lateinit var app: Application
    /**
     * Kept as fields so that signUp, dashboard and the tests can open later screens from the
     * controller that started them.
     */
    private lateinit var launcher: ActivityController<LauncherActivity>
    private lateinit var dashboardScreen: ActivityController<DashboardActivity>

    @Before
    fun setUp() {
        server = StubServer.start(0)
        app = RuntimeEnvironment.getApplication() as Application
        PrefsHelper.putString(app, AppModule.SERVER_URL_KEY, server.url())
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Pre-order walk of the whole tree: the view itself first, then each child's subtree in child
     * order.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Keeps only views whose whole ancestor chain is visible, which drops hidden tabs and gone
     * layouts.
     */
    private fun Activity.shown(): List<View> = views(window.decorView).filter { it.isShown }

    /**
     * Answers the first shown list whose adapter is an A. With RecyclerView.Adapter<*> any shown
     * list matches, so the chooser's waits take whichever list is first on screen.
     */
    private inline fun <reified A> Activity.list(): RecyclerView? =
        shown().filterIsInstance<RecyclerView>().firstOrNull { it.adapter is A }

    /**
     * Searches only the rows the RecyclerView has laid out, so a row scrolled out of view answers
     * null.
     */
    private fun RecyclerView.itemShowing(text: String): View? =
        (0 until childCount).map { getChildAt(it) }.firstOrNull { text in texts(it) }

    private fun RecyclerView.allTexts(): List<String> = (0 until childCount).flatMap { texts(getChildAt(it)) }

    /** The route of a first run (as StartTest): token, Uttar Pradesh, Lucknow, then the dashboard. */
    private fun signUp(): Intent {
        // Returns the intent the launcher started for the chooser; the chooser itself is not
        // opened here.
        launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup()
        return waitFor("the location chooser") { started(launcher.get(), LocationChooserActivity::class.java) }
            .also { signupsAnswered(launcher.get()) }
    }

    private fun dashboard(): DashboardActivity {
        val toChooser = signUp()
        val chooserScreen = launcher.opens(LocationChooserActivity::class.java, toChooser)
        val chooser = chooserScreen.get()
        // Both waits take the first shown list. First it shows the featured states; after the tap
        // it shows the list with Lucknow in it.
        waitFor("the featured states") { chooser.list<RecyclerView.Adapter<*>>()?.itemShowing("Uttar Pradesh") }.performClick()
        waitFor("the state's cities") { chooser.list<RecyclerView.Adapter<*>>()?.itemShowing("Lucknow") }.performClick()
        chooser.findViewById<View>(R.id.next).performClick()
        // next ends the chooser by starting the launcher again; that intent is kept to build the
        // second launcher.
        val back = waitFor("the launcher") { started(chooser, LauncherActivity::class.java) }
        // the launcher starts with CLEAR_TASK: the chooser and the first launcher go
        chooserScreen.closed()
        // The first launcher is destroyed here before a second one is built from the chooser's
        // intent.
        launcher.destroy()
        launcher = Robolectric.buildActivity(LauncherActivity::class.java, back).setup()
        val toDashboard = waitFor("the dashboard") { started(launcher.get(), DashboardActivity::class.java) }
        // The dashboard controller is kept, so later screens open from it and the tests can bring
        // it back on top.
        dashboardScreen = launcher.opens(DashboardActivity::class.java, toDashboard)
        return dashboardScreen.get()
    }

    private fun Activity.pager(title: String): ViewPager {
        // Waits for a shown pager that has a page with exactly this title, then selects that page.
        val pager = waitFor("a pager with '$title'") {
            shown().filterIsInstance<ViewPager>().firstOrNull { p ->
                p.adapter?.let { a -> (0 until a.count).any { a.getPageTitle(it) == title } } == true
            }
        }
        pager.currentItem = (0 until pager.adapter!!.count).first { pager.adapter!!.getPageTitle(it) == title }
        return pager
    }

    private fun DashboardActivity.tab(id: Int) {
        findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = id
        // Idles the main looper so the tab's fragment transaction and its first posted work run
        // before the test looks for views.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun cityTabShowsFeaturedStatesTheirCitiesAndReportersAndOpensACityAndAReporter() {
        // Ten copies of reporter 2 are added before the dashboard opens, so the City tab's first
        // reporter query already sees twelve reporters.
        server.addCopies("reporters", 2, 10)
        val dashboard = dashboard()
        dashboard.tab(R.id.navigation_city)
        val states = dashboard.pager("Uttar Pradesh")
        assertTrue(states.adapter is StatePagerAdapter)
        // featured states only: Delhi is not featured
        assertEquals(listOf("Uttar Pradesh", "Maharashtra"), (0 until states.adapter!!.count).map { states.adapter!!.getPageTitle(it) })

        // Uttar Pradesh's page: its cities, the header, its approved reporters newest first, ten to a
        // page (Sunita's ten copies, then Sunita and Ramesh at the end of the list)
        val list = waitFor("the state's cities and reporters") {
            // Waits until the list holding the cities also holds the last of the copied reporters,
            // so both queries have been answered.
            dashboard.list<CityListAdapter>()?.takeIf { "Sunita Verma 11" in it.allTexts() }
        }
        // CityQuery asks for the featured cities only
        assertEquals(listOf("Lucknow", "Kanpur", app.getString(R.string.top_reporters), "Sunita Verma 11"),
            list.allTexts().take(4))
        // 2 cities plus the header plus the first page of ten reporters gives 13.
        assertEquals(13, list.adapter!!.itemCount)

        list.itemShowing("Kanpur")!!.performClick()
        val toCity = started(dashboard, CityActivity::class.java)!!
        // Kanpur's city_id is 12, read from the intent before the screen is opened.
        assertEquals(12, toCity.getIntExtra("city_id", 0))
        val cityScreen = dashboardScreen.opens(CityActivity::class.java, toCity)
        val city = cityScreen.get()
        assertEquals("Kanpur", city.supportActionBar!!.title)
        val feed = waitFor("Kanpur's feed") { texts(city.window.decorView).takeIf { "Kanpur wins the district cricket final" in it } }
        // The Lucknow story must be absent, so Kanpur's feed holds only stories for the city that
        // was passed in.
        assertTrue(feed.toString(), "Assembly session opens in Lucknow" !in feed)
        // the city's menu: change city opens the location chooser
        val menu = waitFor("the city's menu") {
            // Waits for the menu to be inflated with the change-city item before checking its
            // other items.
            city.findViewById<Toolbar>(R.id.toolbar).menu.takeIf { it.findItem(R.id.change_state_city) != null }
        }
        assertTrue(menu.findItem(R.id.profile) != null && menu.findItem(R.id.appInboxMenu) != null)
        // Runs the menu item as a tap would, and that must start the location chooser.
        menu.performIdentifierAction(R.id.change_state_city, 0)
        assertTrue(started(city, LocationChooserActivity::class.java) != null)
        // turned: the recreated screen keeps one feed
        val turned = cityScreen.recreate().get()
        assertEquals(1, turned.supportFragmentManager.fragments.count { it is FeedCityFragment })
        // back from the city to the dashboard
        cityScreen.closed()
        // The dashboard is back on top, so its list can be paged again.
        dashboardScreen.uncovered()

        // The next page brings the last two reporters: 2 + 1 + 12 = 15 items.
        nextPage(list, 15)
        waitFor("the last reporters") { list.itemShowing("Ramesh Kumar") }
        assertTrue(list.allTexts().toString(), "Sunita Verma" in list.allTexts())
        list.itemShowing("Ramesh Kumar")!!.performClick()
        val toReporter = started(dashboard, ReporterActivity::class.java)!!
        // The tapped row is reporter 1, and both its id and its username go into the intent.
        assertEquals(1, toReporter.getIntExtra("reporter_id", 0))
        assertEquals("ramesh", toReporter.getStringExtra("reporter_username"))
        val reporter = dashboardScreen.opens(ReporterActivity::class.java, toReporter).get()
        waitFor("the reporter's page") { texts(reporter.window.decorView).takeIf { "Lucknow and Kanpur desk" in it } }
    }

    @Test
    fun cityInfoShowsWeatherAndCategoriesAndViewMoreOpensTheCategorysPosts() {
        val dashboard = dashboard()
        dashboard.pager(app.getString(R.string.city_info))
        // the weather card of Lucknow, then the two active categories
        val list = waitFor("the city info") { dashboard.list<WeatherAdapter>()?.takeIf { it.adapter!!.itemCount == 3 } }
        // The card's second text is left out of the comparison. The rest are the city,
        // temperature, sky, and the max, min and humidity lines.
        assertEquals(listOf("Lucknow", "31.5°", "Clear", "Max 36.0°", "Min 24.0°", "Humidity 40%"),
            texts(list.getChildAt(0)).filterIndexed { i, _ -> i != 1 })
        // Scrolls first, since findViewHolderForAdapterPosition answers null for a row that has
        // not been bound.
        fun row(position: Int): View {
            list.scrollToPosition(position)
            return waitFor("row $position") { list.findViewHolderForAdapterPosition(position)?.itemView }
        }
        // Hospitals previews its latest post; Emergency numbers has no preview in Hindi
        assertEquals("OPD 9am-2pm.", shadowOf(row(1).findViewById<WebView>(R.id.webView)).lastLoadDataWithBaseURL.data)
        // A category with no Hindi preview leaves the WebView's loaded data null rather than
        // empty.
        assertNull(shadowOf(row(2).findViewById<WebView>(R.id.webView)).lastLoadDataWithBaseURL.data)

        row(1).findViewById<View>(R.id.viewMoreButton).performClick()
        val toInfo = started(dashboard, InfoFeedActivity::class.java)!!
        assertEquals(1, toInfo.getIntExtra("info_category_id", 0))
        assertEquals("अस्पताल", toInfo.getStringExtra("info_category_title"))
        // Lucknow's three hospital posts and ten copies of the oldest come ten to a page
        server.addCopies("city_info_posts", 1, 10)
        val info = dashboardScreen.opens(InfoFeedActivity::class.java, toInfo).get()
        assertEquals("अस्पताल", info.supportActionBar!!.title)
        val feed = waitFor("the category's posts") { info.list<InfoDetailAdapter>()?.takeIf { it.adapter!!.itemCount > 0 } }
        // The first page holds ten of the 13 posts.
        assertEquals(11, feed.adapter!!.itemCount) // and the footer
        // The second page adds the last three posts: 13 posts plus the footer gives 14.
        nextPage(feed, 14)
        // newest first, each with its time (the category is time sensitive)
        val posts = (0 until 3).map { position ->
            feed.scrollToPosition(position)
            // Binds each of the first three rows by scrolling to it, and its updatedAt must be
            // shown.
            val row = waitFor("post $position") { feed.findViewHolderForAdapterPosition(position)?.itemView }
            assertTrue(row.findViewById<View>(R.id.updatedAt).isShown)
            shadowOf(row.findViewById<WebView>(R.id.webView)).lastLoadDataWithBaseURL?.data
        }
        assertEquals(listOf("OPD 9am-2pm.", "Emergency ward open 24 hours.", "Open 24 hours. Phone 0522-0000001."), posts)
    }

    @Test
    fun horoscopeRowOpensTheDaysVideoFromTheSignsStartTime() {
        val dashboard = dashboard()
        dashboard.tab(R.id.navigation_channel)
        // The horoscope row sits on the Channel tab's page titled in Hindi, so that page is
        // selected by its exact title.
        dashboard.pager("राशिफल")
        val signs = waitFor("the horoscope row") {
            dashboard.list<HoroscopeAdapter>()?.takeIf { it.allTexts() == listOf("Mesh", "Vrishabh", "Mithun") }
        }
        signs.itemShowing("Vrishabh")!!.performClick()
        val toHoroscope = started(dashboard, HoroscopeActivity::class.java)!!
        // start_from carries the sign's start time, and the player below starts at 30 000 ms from
        // it.
        assertEquals(30, toHoroscope.getIntExtra("start_from", 0))
        assertEquals("Vrishabh", toHoroscope.getStringExtra("sun_sign"))
        assertEquals("Today's rashifal from Varanasi", toHoroscope.getParcelableExtra<NewsItemEntity>("news_entity")!!.title)

        // Taken before the screen opens, so it bounds how far the player can have moved.
        val opened = SystemClock.elapsedRealtime()
        val horoscope = dashboardScreen.opens(HoroscopeActivity::class.java, toHoroscope).get()
        val player: SimpleExoPlayer = horoscope.getPlayer()!!
        // The media source's Uri is read by reflection, through the field and uriOf helpers below.
        assertEquals(Uri.parse("http://127.0.0.1/media/4.m3u8"), uriOf(field(player, "mediaSource")!!))
        // from 30 s on, advancing only by the time played since the screen opened
        assertTrue(player.currentPosition.toString(), player.currentPosition in 30_000L..30_000L + (SystemClock.elapsedRealtime() - opened))
        assertTrue(player.playWhenReady)
    }

    /**
     * Reads a private field by name. It throws NoSuchFieldException if the class itself declares
     * no field of that name.
     */
    private fun field(o: Any, name: String): Any? =
        o.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(o)

    /**
     * Takes the first declared field typed Uri, whatever its name. It throws
     * NoSuchElementException if there is none.
     */
    private fun uriOf(source: Any): Any? =
        source.javaClass.declaredFields.first { it.type == Uri::class.java }.apply { isAccessible = true }.get(source)

    @Test
    fun liveStripAndABidPushJoinTheBroadcastAndShowItsChannel() {
        val dashboard = dashboard()
        dashboard.pager("Lucknow")
        // Waits for the first shown list with a BroadcastAdapter that has at least one row laid
        // out.
        val strip = waitFor("the live strip") { dashboard.list<BroadcastAdapter>()?.takeIf { it.childCount > 0 } }
        // Lucknow's broadcasts that are live: 1 (2 has ended)
        assertEquals(1, strip.adapter!!.itemCount)
        strip.getChildAt(0).performClick()
        val toLive = started(dashboard, LiveReceiverActivity::class.java)!!
        // The strip's only row is broadcast 1, and its id goes into the intent as bid.
        assertEquals(1, toLive.getIntExtra("bid", 0))
        val liveScreen = dashboardScreen.opens(LiveReceiverActivity::class.java, toLive)
        val live = liveScreen.get()
        // The screen's title becomes the broadcast's reporter name once the join is answered.
        waitFor("the joined broadcast") { live.title?.takeIf { it == "Ramesh Kumar" } }
        val shown = texts(live.window.decorView)
        // The shown text ends with a uid whose value is not fixed, so only the prefix is compared.
        assertTrue(shown.toString(), shown.any { it.startsWith("Budget session\nchannel: awaaz-live-1\nuid: ") })

        // a push with bid opens the same screen for that broadcast
        val pushedScreen = liveScreen.opens(DashboardActivity::class.java, Intent(app, DashboardActivity::class.java).putExtra("bid", "3"))
        val toPushed = started(pushedScreen.get(), LiveReceiverActivity::class.java)!!
        assertEquals(3, toPushed.getIntExtra("bid", 0))
        val marathon = pushedScreen.opens(LiveReceiverActivity::class.java, toPushed).get()
        waitFor("the pushed broadcast") { texts(marathon.window.decorView).takeIf { it.any { t -> "channel: awaaz-live-3" in t } } }
    }

    @Test
    fun joiningABroadcastThatHasEndedShowsNothing() {
        // Only the sign-up runs; LiveReceiverActivity is opened straight from the launcher's
        // controller, without the dashboard.
        signUp()
        fun ActivityController<*>.open(bid: Int) =
            opens(LiveReceiverActivity::class.java, Intent(app, LiveReceiverActivity::class.java).putExtra("bid", bid))
        val endedScreen = launcher.open(2)
        val ended = endedScreen.get()
        val before = ended.title
        // broadcast 2 has ended: the server refuses the join and the error answer leaves the screen as it was
        idle(1000)
        assertEquals(before, ended.title)
        // The content's first child is a TextView that stays empty.
        assertEquals("", (ended.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as TextView).text.toString())
        // while a broadcast that is live is joined
        val live = endedScreen.open(1).get()
        waitFor("the live one") { live.title?.takeIf { it == "Ramesh Kumar" } }
    }
}
