/*
 * Drives the Home tab's four pages and the Channel tab under Robolectric, against a StubServer
 * whose URL is put in prefs first. dashboard() either runs the launcher's sign-up and then stores
 * the Lucknow choice through chooseLucknow, or only stores the choice. It then opens
 * DashboardActivity straight from an intent. Each test picks a page by title and waits on the
 * fragment that page shows. Lists are counted through their adapter and laid out whole with
 * showAll before their texts are compared. Row counts include one footer row beside the page's
 * items, and for the city feed also one live row.
 */
package get.awaaz.live.jobs

import get.awaaz.live.closed
import get.awaaz.live.opens
import get.awaaz.live.started
import get.awaaz.live.texts
import get.awaaz.live.chooseLucknow
import get.awaaz.live.nextPage
import get.awaaz.live.signupsAnswered
import get.awaaz.live.waitFor
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ListView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.chip.Chip
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import get.awaaz.live.R
import get.awaaz.live.di.AppModule
import get.awaaz.live.stub.server.StubServer
import get.awaaz.live.tracking.PrefsHelper
import get.awaaz.live.views.activities.DashboardActivity
import get.awaaz.live.views.activities.LauncherActivity
import get.awaaz.live.views.activities.LiveReceiverActivity
import get.awaaz.live.views.activities.LocationChooserActivity
import get.awaaz.live.views.activities.PlayerActivity
import get.awaaz.live.views.activities.ReporterActivity
import get.awaaz.live.views.activities.TagActivity
import get.awaaz.live.views.fragments.tab.category.CategoryFragment
import get.awaaz.live.views.fragments.tab.category.CategoryNewsFragment
import get.awaaz.live.views.fragments.tab.category.TabbedCategoryFragment
import get.awaaz.live.views.fragments.tab.injectors.c.ChannelFollowFragment
import get.awaaz.live.views.fragments.tab.injectors.c.CustomFeedFragment
import get.awaaz.live.views.fragments.tab.injectors.c.FeedCityFragment
import get.awaaz.live.views.fragments.tab.injectors.c.FeedTabFragment
import get.awaaz.live.views.fragments.tab.injectors.c.LoginFeedFragment
import get.awaaz.live.views.fragments.tab.injectors.c.NewsFeedFragment
import get.awaaz.live.views.fragments.tab.injectors.c.ReportAbuseBottomSheet
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import java.net.ServerSocket
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import get.awaaz.live.db.entity.CategoryEntity
import java.time.Duration

/** The Home tab's four pages and the Channel tab, reached as a user reaches them. */
@RunWith(RobolectricTestRunner::class)
class FeedJobsTest {
    /**
     * A new server for each test, so copies added with addCopies stay within that test.
     */
    private lateinit var server: StubServer
    private lateinit var app: Application
    private lateinit var dashboardScreen: ActivityController<DashboardActivity>

    @Before
    fun setUp() {
        server = StubServer.start(0)
        app = RuntimeEnvironment.getApplication() as Application
        PrefsHelper.putString(app, AppModule.SERVER_URL_KEY, server.url())
    }

    @After
    fun tearDown() = server.stop()

    // ---- shared helpers ----

    private fun <T : View> find(view: View, type: Class<T>, test: (T) -> Boolean = { true }): T? = when {
        // Depth-first and pre-order: the first view of the type that passes test. A ViewGroup's
        // children are searched only when the group itself does not match.
        type.isInstance(view) && test(type.cast(view)!!) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type, test) }
        else -> null
    }

    /**
     * Every fragment in the tree, nested ones included. Only added fragments are descended into,
     * since a fragment that is not attached has no child manager to ask.
     */
    private fun fragments(fm: FragmentManager): List<Fragment> =
        fm.fragments.flatMap { listOf(it) + if (it.isAdded) fragments(it.childFragmentManager) else emptyList() }

    /**
     * Answers the first fragment of type T that has a view, at any depth; fragments without a view
     * are skipped.
     */
    private inline fun <reified T : Fragment> FragmentActivity.shown(): T? =
        fragments(supportFragmentManager).filterIsInstance<T>().firstOrNull { it.view != null }

    /**
     * Zero while the list has no adapter yet.
     */
    private fun RecyclerView.count() = adapter?.itemCount ?: 0

    /** Lays every row out at once (a tall list) and returns the texts shown. */
    private fun showAll(list: RecyclerView): List<String> {
        // 40 000 px tall with no weight, so a LinearLayout parent cannot shrink it, and every row
        // is laid out and bound.
        list.layoutParams = list.layoutParams.apply {
            height = 40000
            (this as? LinearLayout.LayoutParams)?.weight = 0f
        }
        list.requestLayout()
        // Idles 200 ms of main-looper time so the relayout and the binding run before the texts
        // are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        return texts(list)
    }

    /**
     * A first run's state at the dashboard: the launcher signs up (token), then the prefs
     * CityChooserFragment stores for Lucknow, Uttar Pradesh.
     */
    private fun dashboard(signUp: Boolean = true): DashboardActivity {
        // The sign-up path leaves a token in prefs; without it, only the stored choice and
        // whatever prefs are already there remain.
        if (signUp) {
            val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup()
            waitFor("the location chooser") { started(launcher.get(), LocationChooserActivity::class.java) }
            signupsAnswered(launcher.get())
            // Sign-up must have stored a token before the dashboard opens.
            assertFalse(PrefsHelper.getString(app, "token").isNullOrEmpty())
            // the chooser's choice restarts the launcher with CLEAR_TASK
            launcher.closed()
        }
        // Done in both cases, so a run without sign-up still has a city and a state.
        chooseLucknow(app)
        // Opened directly, not through the launcher. The controller is kept so the test can close
        // it or open other screens from it.
        dashboardScreen = Robolectric.buildActivity(DashboardActivity::class.java, Intent(app, DashboardActivity::class.java)).setup()
        return dashboardScreen.get()
    }

    private fun homePage(dashboard: DashboardActivity, title: String): ViewPager {
        // The home pager's adapter is set after its view exists, so the wait holds until the
        // adapter is there.
        val pager = waitFor("the home pages") {
            dashboard.shown<FeedTabFragment>()?.view?.findViewById<ViewPager>(R.id.viewPager)?.takeIf { it.adapter != null }
        }
        // Selects the page by exact title; first throws if no page has that title.
        pager.currentItem = (0 until pager.adapter!!.count).first { pager.adapter!!.getPageTitle(it) == title }
        return pager
    }

    /**
     * Waits until the fragment's list holds exactly the given number of rows, footer included.
     */
    private fun rowsOf(fragment: () -> Fragment?, what: String, rows: Int): RecyclerView = waitFor(what) {
        fragment()?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { it.count() == rows }
    }

    // ---- Home tab ----

    @Test
    fun stateFeedShowsEveryCardTypePagesOnRefreshesAndItsTagChipOpensTheTagsStories() {
        val dashboard = dashboard()
        val pager = homePage(dashboard, "Uttar Pradesh")
        // Four home pages, in this order: Your feed, the chosen city, its state, then city info.
        assertEquals(listOf("Your feed", "Lucknow", "Uttar Pradesh", "City info"),
            (0 until pager.adapter!!.count).map { pager.adapter!!.getPageTitle(it).toString() })
        val state = { dashboard.shown<NewsFeedFragment>() }
        // the state's 12 stories and cards come ten to a page: ten rows and the footer
        val feed = rowsOf(state, "the state feed's first page", 11)

        // scrolling to the end loads the next page: the tags card and the poll card
        feed.scrollToPosition(10)
        // Scrolling to the footer at position 10 loads the rest: 12 items plus the footer gives
        // 13.
        waitFor("the next page") { feed.takeIf { it.count() == 13 } }

        val shown = showAll(feed).joinToString("\n")
        // stories small and big (0, 1), carousels (2), slideshow A (3), simple cards A and B (5, 6),
        // the poll with images (8), tags (9) and the footer (10)
        assertEquals(setOf(0, 1, 2, 3, 5, 6, 8, 9, 10),
            (0 until feed.childCount).map { feed.getChildViewHolder(feed.getChildAt(it)).itemViewType }.toSet())
        // Each text must appear somewhere in the fully laid-out list, joined into one string.
        for (text in listOf("Assembly session opens in Lucknow", "Today's rashifal from Varanasi", "Top stories today",
                "Sports and more", "Reporters and cities", "Trending tags", "#election", "Who wins the state league?")) {
            assertTrue("$text in $shown", text in shown)
        }
        // The Marathi story from Pune stays out of Uttar Pradesh's feed.
        assertFalse(shown, "Pune marathon draws thousands" in shown)

        // the tags card's chip opens TagActivity with that tag's stories
        find(feed, Chip::class.java) { it.text == "#election" }!!.performClick()
        // The chip's tap starts TagActivity with tag 1.
        val toTag = started(dashboard, TagActivity::class.java)!!
        assertEquals(1, toTag.getIntExtra("tag_id", 0))

        // pull-to-refresh reloads the first page in place of both
        state()!!.requireView().findViewById<SmartRefreshLayout>(R.id.refresh).autoRefresh(0)
        // autoRefresh(0) starts the pull at once, and the feed drops back to its first page: 10
        // items plus the footer.
        waitFor("the refreshed first page") { feed.takeIf { it.count() == 11 } }

        // stories 1 and 5 carry #election in Hindi, and so do ten copies of 5; 7 (Nagpur) is Marathi
        server.addCopies("news", 5, 10)
        // Opened after the copies are added, so its query sees stories 1 and 5 and ten copies: 12
        // stories, shown as 11 rows with the footer and 13 after nextPage.
        val tag = dashboardScreen.opens(TagActivity::class.java, toTag).get()
        val stories = waitFor("the tag's stories") {
            find(tag.window.decorView, RecyclerView::class.java) { it.count() > 0 }
        }
        assertEquals(11, stories.count())
        nextPage(stories, 13)
        val rows = showAll(stories).joinToString("\n")
        assertTrue(rows, "Assembly session opens in Lucknow" in rows && "Monsoon reaches Mohanlalganj" in rows)
        assertFalse(rows, "Nagpur civic polls announced" in rows)

        // The first row: a tap opens the player with the tag, the reporter area opens reporter 1,
        // and its menu offers Report.
        val row = stories.getChildAt(0)
        row.performClick()
        val toPlayer = started(tag, PlayerActivity::class.java)!!
        assertEquals(1, toPlayer.getIntExtra("tag_id", 0))
        row.findViewById<View>(R.id.reporterLayout).performClick()
        assertEquals(1, started(tag, ReporterActivity::class.java)!!.getIntExtra("reporter_id", 0))
        row.findViewById<View>(R.id.pop_up_menu).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The row's menu shows as a PopupWindow, and its ListView holds the items by title.
        val menu = shadowOf(app).latestPopupWindow.contentView
        val items = find(menu, ListView::class.java)!!
        val report = (0 until items.adapter.count).first { items.adapter.getItem(it).toString() == "Report" }
        // Clicks Report by position and id, as a tap would; the report sheet must then be added
        // under its tag.
        items.performItemClick(null, report, items.adapter.getItemId(report))
        waitFor("the report sheet") { tag.supportFragmentManager.findFragmentByTag(ReportAbuseBottomSheet.tag) }
    }

    @Test
    fun cityFeedPagesAndShowsTheLiveStripOfItsOngoingBroadcasts() {
        // Five copies of story 1, added before the dashboard opens, so the city feed's first query
        // sees them.
        server.addCopies("news", 1, 5)
        val dashboard = dashboard()
        homePage(dashboard, "Lucknow")
        val feed = waitFor("the city feed") {
            dashboard.shown<FeedCityFragment>()?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { it.count() > 0 }
        }
        // Lucknow: stories 1, 3, 5, five copies of 1 and the state's six cards without a city come
        // ten to a page, with the live row and the footer; the end of the list loads the other four
        assertEquals(12, feed.count())
        // 10 items plus the live row plus the footer gives 12. The next page adds the last 4 of 14
        // items, giving 16.
        nextPage(feed, 16)
        val shown = showAll(feed)
        assertTrue(shown.toString(), "Assembly session opens in Lucknow" in shown && "Top stories today" in shown)
        // the strip holds Lucknow's one ongoing broadcast (2 has ended, 3 is Pune's); a tap joins it
        val strip = find(feed.getChildAt(0), RecyclerView::class.java)!!
        assertEquals(1, strip.count())
        strip.getChildAt(0).performClick()
        assertEquals(1, started(dashboard, LiveReceiverActivity::class.java)!!.getIntExtra("bid", 0))
    }

    @Test
    fun yourFeedIsTheLoginCardThenTheChannelPickerThenTheCustomFeed() {
        val before = dashboard()
        homePage(before, "Your feed")
        waitFor("the login card") { before.shown<LoginFeedFragment>()?.view?.findViewById<View>(R.id.specialFeedButton) }

        // what a completed login leaves, seen on a later run
        PrefsHelper.putBoolean(app, "is_login_completed", true)
        dashboardScreen.closed()
        // signUp = false keeps the token and prefs from the first run.
        val after = dashboard(signUp = false)
        homePage(after, "Your feed")
        val picker = { after.shown<ChannelFollowFragment>() }
        val channels = rowsOf(picker, "the channels to follow", 4)
        val submit = picker()!!.requireView().findViewById<View>(R.id.submit)
        // Submit stays disabled until three channels are followed.
        assertFalse(submit.isEnabled)
        // All four rows are laid out, so getChildAt reaches the first three.
        showAll(channels)
        for (i in 0 until 3) channels.getChildAt(i).performClick()
        waitFor("three channels followed") { submit.takeIf { it.isEnabled } }.performClick()

        val feed = waitFor("the custom feed") {
            after.shown<CustomFeedFragment>()?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { it.count() > 0 }
        }
        // RecommendedQuery: the stories and cards in the user's language (Hindi), Marathi ones left
        // out; ten to a page, and the end of the list loads the rest
        assertEquals(11, feed.count())
        // The first page shows 10 items plus the footer; the next page brings the last two, giving
        // 13.
        nextPage(feed, 13)
        val shown = showAll(feed).joinToString("\n")
        assertTrue(shown, "Kanpur - Kanpur wins the district cricket final" in shown && "Top stories today" in shown)
        assertFalse(shown, "Pune marathon draws thousands" in shown || "Maharashtra roundup" in shown)
    }

    @Test
    fun aFailedAnswerLeavesTheFeedsEmptyWithTheirSpinner() {
        // Binds a free port and closes it at once, so nothing listens there and each request fails
        // to connect.
        val closed = ServerSocket(0).use { it.localPort }
        PrefsHelper.putString(app, AppModule.SERVER_URL_KEY, "http://127.0.0.1:$closed/graphql")
        // No sign-up here, since it would need a reachable server.
        val dashboard = dashboard(signUp = false)
        homePage(dashboard, "Uttar Pradesh")
        val state = waitFor("the state page") { dashboard.shown<NewsFeedFragment>()?.view?.findViewById<RecyclerView>(R.id.recyclerView) }
        homePage(dashboard, "Lucknow")
        val city = waitFor("the city page") { dashboard.shown<FeedCityFragment>()?.view?.findViewById<RecyclerView>(R.id.recyclerView) }
        // Two seconds of main-looper time for the failed answers to be handled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(0, state.count())
        assertEquals(0, city.count())
        // The spinner stays visible: a failed answer neither fills the list nor hides the spinner.
        assertEquals(View.VISIBLE, dashboard.shown<NewsFeedFragment>()!!.requireView().findViewById<View>(R.id.loadStories).visibility)
        assertEquals(View.VISIBLE, dashboard.shown<FeedCityFragment>()!!.requireView().findViewById<View>(R.id.loadStories).visibility)
    }

    // ---- Channel tab ----

    @Test
    fun channelTabShowsAllAndEachActiveCategoryWithItsStories() {
        // Ten copies of story 1 are added before the dashboard, so politics holds stories 1 and 5
        // plus the copies: 12 stories.
        server.addCopies("news", 1, 10)
        val dashboard = dashboard()
        dashboard.findViewById<View>(R.id.navigation_channel).performClick()
        // Waits for more than one page, so the category pages have arrived beside All.
        val pager = waitFor("the channel pages") {
            dashboard.shown<TabbedCategoryFragment>()?.view?.findViewById<ViewPager>(R.id.viewPager)?.takeIf { it.adapter != null && it.adapter!!.count > 1 }
        }
        assertEquals(listOf("All", "राजनीति", "खेल", "मनोरंजन", "राशिफल"),
            (0 until pager.adapter!!.count).map { pager.adapter!!.getPageTitle(it).toString() })

        pager.currentItem = 1
        val politics = waitFor("the politics stories") {
            // Finds the page by the category id in its arguments, id 1, since several
            // CategoryNewsFragments may have views at once.
            fragments(dashboard.supportFragmentManager).filterIsInstance<CategoryNewsFragment>()
                .firstOrNull { it.arguments?.getParcelable<CategoryEntity>("args_item")?.id == 1 }
                ?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { it.count() > 0 }
        }
        // stories 1, 5 and ten copies of 1: ten, then the other two at the end of the list
        assertEquals(11, politics.count())
        // 10 stories plus the footer make 11 rows; the next page brings the other two, giving 13.
        nextPage(politics, 13)
        val shown = showAll(politics).joinToString("\n")
        assertTrue(shown, "Assembly session opens in Lucknow" in shown && "Monsoon reaches Mohanlalganj" in shown)
        // A story outside politics stays out.
        assertFalse(shown, "Kanpur wins the district cricket final" in shown)

        pager.currentItem = 0
        // Page 0 is All: a grid of the four active categories.
        val grid = rowsOf({ dashboard.shown<CategoryFragment>() }, "the category grid", 4)
        assertEquals(listOf("राजनीति", "खेल", "मनोरंजन", "राशिफल").toString(), showAll(grid).filter { it.isNotBlank() }.toString())
        // with the stored categories gone, a refresh syncs them again (CategorySync)
        val channels = dashboard.shown<CategoryFragment>()!!
        // deleteAll runs on a worker thread, since Room refuses queries on the main thread, and
        // waits at most 20 seconds.
        Executors.newSingleThreadExecutor().submit { runBlocking { channels.categoryDao.deleteAll() } }.get(20, TimeUnit.SECONDS)
        // The grid follows the table, so it empties without a refresh.
        waitFor("the emptied grid") { grid.takeIf { it.count() == 0 } }
        channels.requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh(0)
        // The refresh fetches the categories again and stores them, and the grid fills back to
        // four.
        waitFor("the grid synced again") { grid.takeIf { it.count() == 4 } }
    }

    // ---- tabs ----

    @Test
    fun aTabLeftAndOpenedAgainShowsItsPagesAgain() {
        val dashboard = dashboard()
        val tabs = dashboard.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        // Lambdas, so each wait runs again after every tab switch and finds the fresh views.
        val loginCard = { waitFor("the login card") { dashboard.shown<LoginFeedFragment>()?.view?.findViewById<View>(R.id.specialFeedButton) } }
        // Sets page 1 inside the wait, so each retry swipes again if new categories reset the
        // pager.
        val politics = {
            waitFor("the politics stories") {
                // a swipe to the politics page, again if the categories came anew and reset the pages
                dashboard.shown<TabbedCategoryFragment>()?.view?.findViewById<ViewPager>(R.id.viewPager)
                    ?.takeIf { (it.adapter?.count ?: 0) > 1 }?.currentItem = 1
                fragments(dashboard.supportFragmentManager).filterIsInstance<CategoryNewsFragment>()
                    .firstOrNull { it.arguments?.getParcelable<CategoryEntity>("args_item")?.id == 1 }
                    ?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { it.count() > 0 }
            }
        }
        loginCard()
        tabs.selectedItemId = R.id.navigation_channel
        politics()
        // each tab left is detached, and its pages get new views when it is opened again
        tabs.selectedItemId = R.id.navigation_home
        // The login card must be found again in the Home tab's new views.
        loginCard()
        tabs.selectedItemId = R.id.navigation_channel
        politics()
    }
}
