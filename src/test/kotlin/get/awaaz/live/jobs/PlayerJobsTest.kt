/*
 * Drives the video screens under Robolectric against a local StubServer. Every test first gets the
 * dashboard through the launcher's first run, with the city already chosen. It then reaches a
 * player (city stories, a notification, TV mode, a link, the signed-in feed or a slideshow) and
 * checks which stories the pager holds, in what order, which page plays and what media it was
 * prepared with. Helpers search the view tree for rows by text and read the player's private
 * fields by reflection. Results are polled with waitFor because loads finish on other threads, and
 * frames only advance as the clock moves.
 */
package get.awaaz.live.jobs

import get.awaaz.live.closed
import get.awaaz.live.idle
import get.awaaz.live.opens
import get.awaaz.live.started
import get.awaaz.live.chooseLucknow
import get.awaaz.live.signupsAnswered
import get.awaaz.live.waitFor
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import get.awaaz.live.R
import get.awaaz.live.db.entity.NewsItemEntity
import get.awaaz.live.di.AppModule
import get.awaaz.live.stub.server.StubServer
import get.awaaz.live.tracking.PrefsHelper
import get.awaaz.live.views.activities.DashboardActivity
import get.awaaz.live.views.activities.EngagementActivity
import get.awaaz.live.views.activities.SlideshowActivity
import get.awaaz.live.views.feed.SlideshowAdapter
import get.awaaz.live.views.activities.LauncherActivity
import get.awaaz.live.views.activities.PlayerActivity
import get.awaaz.live.views.activities.RecommendedPlayerActivity
import get.awaaz.live.views.fragments.tab.injectors.c.ChannelFollowFragment
import get.awaaz.live.views.fragments.tab.injectors.c.CustomFeedFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import get.awaaz.live.views.activities.TVModeActivity
import get.awaaz.live.views.injectors.player.StoryPlayerFragment
import get.awaaz.live.views.pager.FragmentListPagerAdapter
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
import org.robolectric.shadows.ShadowChoreographer
import java.net.HttpURLConnection
import java.net.URL

/** Video stories, TV mode and slideshows, reached from the home screen. */
@RunWith(RobolectricTestRunner::class)
class PlayerJobsTest {
    /**
     * Started again in every setUp and stopped in tearDown, so no state on the server carries over
     * from one test to the next.
     */
    private lateinit var server: StubServer
    private lateinit var app: Application
    /**
     * Set by dashboard(). Later screens are opened over it with opens(), so dashboard() must run
     * before any such call.
     */
    private lateinit var dashboardScreen: ActivityController<DashboardActivity>

    @Before
    fun setUp() {
        server = StubServer.start(0)
        app = RuntimeEnvironment.getApplication() as Application
        // This has to be written before any activity is built, so that the screens' requests reach
        // this test's server.
        PrefsHelper.putString(app, AppModule.SERVER_URL_KEY, server.url())
        // Frames only as the clock moves: the players' loaders replay until stories arrive, and with
        // free-running frames a looper idle would never end.
        ShadowChoreographer.setPaused(true)
    }

    /**
     * The choreographer stays paused afterwards. Nothing here resets it, because each test's setUp
     * pauses it again anyway.
     */
    @After
    fun tearDown() = server.stop()

    // ---- helpers ----

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Pre-order flattening: the view itself comes first, then each child's whole subtree in child
     * order. This lets pagers and lists be found at any depth.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /** A row of any list on screen showing [text]; while there is none, the lists scroll on as a user would. */
    private fun rowShowing(root: View, text: String): View? {
        // Only lists that are actually shown count. The home pager keeps neighbouring pages laid
        // out, and their lists would otherwise match too.
        val lists = views(root).filterIsInstance<RecyclerView>().filter { it.isShown }
        // Scans the laid-out rows of every list, in order, and returns the first shown row whose
        // text views include [text].
        lists.flatMap { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }
            .firstOrNull { it.isShown && text in texts(it) }?.let { return it }
        // On a miss, every list scrolls 300 px. Rows further down are then bound, so the next
        // waitFor retry can find them. Returning null is what makes waitFor try again.
        lists.forEach { it.scrollBy(0, 300) }
        return null
    }

    /** A first run's state: the launcher's signup token, then Uttar Pradesh / Lucknow as the city chooser stores them. */
    private fun dashboard(link: Uri? = null, loggedIn: Boolean = false): DashboardActivity {
        // Building the launcher runs the first-run signup. The wait below ends only once a
        // non-empty token is stored.
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup()
        waitFor("the signup token") { PrefsHelper.getString(app, "token")?.takeIf { it.isNotEmpty() } }
        signupsAnswered(launcher.get())
        // The launcher is finished and closed before the dashboard is built, so the dashboard
        // becomes the only screen under test.
        launcher.get().finish()
        launcher.closed()
        // This must be written before the dashboard is built, so the dashboard starts out signed
        // in. Otherwise the flag stays unset.
        if (loggedIn) PrefsHelper.putBoolean(app, "is_login_completed", true)
        chooseLucknow(app)
        // A null [link] leaves the intent with no data. A non-null one is delivered as the
        // dashboard's starting data, which is how the link test opens a story.
        dashboardScreen = Robolectric.buildActivity(DashboardActivity::class.java, Intent(app, DashboardActivity::class.java).setData(link)).setup()
        return dashboardScreen.get()
    }

    private fun pagerOf(activity: Activity, id: Int) = activity.findViewById<ViewPager>(id)

    /**
     * Casts without checking. The pager must use FragmentListPagerAdapter and hold
     * StoryPlayerFragment pages, or this throws ClassCastException.
     */
    private fun page(pager: ViewPager, i: Int) = (pager.adapter as FragmentListPagerAdapter).getItem(i) as StoryPlayerFragment

    /**
     * Returns null while the page has no view or its PlayerView has no player yet. Callers poll
     * rather than assume a player exists.
     */
    private fun playerOf(page: StoryPlayerFragment) =
        page.view?.findViewById<PlayerView>(R.id.player_view)?.player as SimpleExoPlayer?

    private fun playing(page: StoryPlayerFragment) =
        playerOf(page)?.let { it.playWhenReady && it.playbackState == Player.STATE_READY } == true

    /**
     * Walks from the object's class up through its superclasses and reads the first declared field
     * with that name. It returns null both when no class declares the field and when the field
     * holds null.
     */
    private fun field(o: Any, name: String): Any? {
        var c: Class<*>? = o.javaClass
        while (c != null) {
            c.declaredFields.firstOrNull { it.name == name }?.let { it.isAccessible = true; return it.get(o) }
            c = c.superclass
        }
        return null
    }

    /** The Uri of the (first) media the stand-in player was prepared with. */
    private fun mediaOf(page: StoryPlayerFragment): String? {
        // A list source keeps its parts in "mediaSources". For one, only the first part is
        // followed. A single source is used as it stands.
        var source = playerOf(page)?.let { field(it, "mediaSource") } ?: return null
        (field(source, "mediaSources") as List<*>?)?.let { source = it.first()!! }
        // Tries "uri" first, then "manifestUri", so either kind of source class yields its
        // address.
        return (field(source, "uri") ?: field(source, "manifestUri"))?.toString()
    }

    /** The stand-in decodes nothing, so its media never runs out by itself: this is the end of the media. */
    private fun endMedia(page: StoryPlayerFragment) {
        // Throws if the page has no player yet. Callers wait for playback before ending the media.
        val player = playerOf(page)!!
        // Calls the player's private state setter reflectively. Setting STATE_ENDED fires the same
        // end-of-media path that real playback would reach.
        val m = SimpleExoPlayer::class.java.getDeclaredMethod("setPlaybackState", Int::class.javaPrimitiveType)
        m.isAccessible = true
        m.invoke(player, Player.STATE_ENDED)
    }

    /** The story a page was made for (offscreen pages have no view yet). */
    private fun title(page: StoryPlayerFragment) = page.arguments!!.getParcelable<NewsItemEntity>("args_item")!!.title

    /** What a frame's draw does for a pager: moves its scroll on, settling a swipe. */
    private fun settled(pager: ViewPager): ViewPager { pager.computeScroll(); return pager }

    /**
     * Takes the first ViewPager in the window that has an adapter. Pagers still waiting for their
     * pages are skipped.
     */
    private fun homePager(dashboard: Activity) =
        waitFor("the home pages") { views(dashboard.window.decorView).filterIsInstance<ViewPager>().firstOrNull { it.adapter != null } }

    /**
     * Titles come from each page's arguments, not its views, so pages that haven't been created on
     * screen can still be listed.
     */
    private fun titles(pager: ViewPager) = (0 until pager.adapter!!.count).map { title(page(pager, it)) }

    /**
     * Descends only into fragments that are added, since a fragment that isn't attached has no
     * child manager to read.
     */
    private fun fragments(fm: FragmentManager): List<Fragment> =
        fm.fragments.flatMap { listOf(it) + if (it.isAdded) fragments(it.childFragmentManager) else emptyList() }

    /** The list of the first [T] with a view among [activity]'s fragments. */
    private inline fun <reified T : Fragment> listIn(activity: DashboardActivity): RecyclerView? =
        fragments(activity.supportFragmentManager).filterIsInstance<T>().firstOrNull { it.view != null }
            ?.view?.findViewById(R.id.recyclerView)

    /** Asks the server stand-in directly, as the user of [token]. */
    private fun graphql(query: String, token: String?): String {
        // Posts straight to the server without the app's client. Tests use this to check what the
        // server stored, independent of any screen.
        val c = URL(server.url()).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        // With a token the request carries a Bearer header. With null it goes out with no
        // identity.
        token?.let { c.setRequestProperty("Authorization", "Bearer $it") }
        c.outputStream.use { it.write(org.json.JSONObject().put("query", query).toString().toByteArray()) }
        // Returns the raw JSON body as UTF-8 text. Callers match substrings of it rather than
        // parsing it.
        return c.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
    }

    // ---- jobs ----

    @Test
    fun aCityStoryOpensThePlayerWhichPlaysTheShownPageAndPagesOnByPublishTime() {
        val dashboard = dashboard()
        val home = waitFor("the home pages") { views(dashboard.window.decorView).filterIsInstance<ViewPager>().firstOrNull { it.adapter != null } }
        // Picks the page titled "Lucknow". first() throws NoSuchElementException if the home pager
        // has no such tab.
        home.currentItem = (0 until home.adapter!!.count).first { home.adapter!!.getPageTitle(it) == "Lucknow" }
        waitFor("the city's story") { rowShowing(dashboard.window.decorView, "Assembly session opens in Lucknow") }.performClick()

        val toPlayer = waitFor("the player") { started(dashboard, PlayerActivity::class.java) }
        // Lucknow's city id, 11, as the first run stored it.
        assertEquals(11, toPlayer.getIntExtra("city_id", 0))
        val player = dashboardScreen.opens(PlayerActivity::class.java, toPlayer).get()
        val pager = pagerOf(player, R.id.viewPager)
        // the story tapped, then the city's older stories (NewsItemQuery after its publish time)
        waitFor("the next stories") { pager.adapter?.count?.takeIf { it == 3 } }
        assertEquals(listOf("Assembly session opens in Lucknow", "Festival preparations in Lucknow", "Monsoon reaches Mohanlalganj"),
            (0 until 3).map { title(page(pager, it)) })

        // the first story's first-time swipe hint holds playback until it is dismissed
        val first = page(pager, 0)
        assertEquals("http://127.0.0.1/media/1.m3u8", mediaOf(first))
        // Tapping the hint dismisses it. Until then the first story doesn't play.
        first.view!!.findViewById<View>(R.id.cancelAnimation).performClick()
        waitFor("the first story playing") { playing(first).takeIf { it } }

        pager.currentItem = 1
        val second = page(pager, 1)
        // Each poll calls settled(), because with frames paused nothing else moves the pager's
        // scroll to the new page.
        waitFor("the second story playing") { settled(pager); playing(second).takeIf { it } }
        assertEquals("http://127.0.0.1/media/3.m3u8", mediaOf(second))
        // Leaving a page stops its player, so only the shown page plays.
        assertFalse(playing(first))
    }

    @Test
    fun aNotificationOpensOneStoryByIdAndAnUnknownIdShowsNothing() {
        // The dashboard is closed first, so the player is built alone, as it would be from a
        // notification.
        dashboard().finish()
        dashboardScreen.closed()
        val knownScreen = Robolectric.buildActivity(PlayerActivity::class.java,
            Intent(app, PlayerActivity::class.java).putExtra("is_notification", true).putExtra("id", 6)).setup()
        val known = knownScreen.get()
        val pager = pagerOf(known, R.id.viewPager)
        waitFor("the story") { pager.adapter?.count?.takeIf { it == 1 } }
        assertEquals("Pune marathon draws thousands", title(page(pager, 0)))

        val unknown = knownScreen.opens(PlayerActivity::class.java,
            Intent(app, PlayerActivity::class.java).putExtra("is_notification", true).putExtra("id", 999)).get()
        // No story comes back for id 999. The pager gets no adapter and the loading animation
        // stays up.
        idle(3000)
        assertEquals(null, pagerOf(unknown, R.id.viewPager).adapter)
        assertEquals(View.VISIBLE, unknown.findViewById<View>(R.id.lottieAnimation).visibility)
    }

    @Test
    fun tvModePlaysTheCitysStoriesOneAfterAnother() {
        val dashboard = dashboard()
        // Turning off the first-time hint lets the first story play without tapping the hint away,
        // unlike the city player test.
        PrefsHelper.putBoolean(app, "is_first_time_player_ftue", false)
        dashboard.findViewById<View>(R.id.navigation_tvMode).performClick()
        val toTv = waitFor("TV mode") { started(dashboard, TVModeActivity::class.java) }
        val tv = dashboardScreen.opens(TVModeActivity::class.java, toTv).get()
        val pager = pagerOf(tv, R.id.imageViewerPager)
        waitFor("the city's stories") { pager.adapter?.count?.takeIf { it == 3 } }
        val first = page(pager, 0)
        waitFor("the first story playing") { playing(first).takeIf { it } }
        assertEquals("http://127.0.0.1/media/1.m3u8", mediaOf(first))

        // Ending the first story's media is what moves TV mode on to page 1.
        endMedia(first)
        waitFor("the next story") { pager.currentItem.takeIf { it == 1 } }
        val second = page(pager, 1)
        waitFor("the second story playing") { settled(pager); playing(second).takeIf { it } }
        assertEquals("Festival preparations in Lucknow", title(second))
        assertFalse(playing(first))

        // Jumps to the last of the three pages. Ending its media has no next page to go to, so the
        // screen finishes.
        pager.currentItem = 2
        val last = page(pager, 2)
        waitFor("the last story playing") { settled(pager); playing(last).takeIf { it } }
        endMedia(last)
        waitFor("TV mode closing") { tv.isFinishing.takeIf { it } }
        assertTrue(tv.isFinishing)
    }

    @Test
    fun aLinkOpensOneStoryByIdThenTheCitysStories() {
        // The link's id=2 reaches the engagement screen as the "id" extra.
        val dashboard = dashboard(Uri.parse("https://awaaz.live/story?id=2"))
        val toEngagement = waitFor("the engagement screen") { started(dashboard, EngagementActivity::class.java) }
        assertEquals(2, toEngagement.getIntExtra("id", 0))
        val engagement = dashboardScreen.opens(EngagementActivity::class.java, toEngagement).get()
        val pager = pagerOf(engagement, R.id.pager)
        // Four pages: story 2 first, then the three Lucknow stories.
        waitFor("the related stories") { pager.adapter?.count?.takeIf { it == 4 } }
        assertEquals(listOf("Kanpur wins the district cricket final", "Assembly session opens in Lucknow",
            "Festival preparations in Lucknow", "Monsoon reaches Mohanlalganj"), titles(pager))
        // the story by id is the page shown, the loader gone
        assertEquals(0, pager.currentItem)
        assertEquals(View.VISIBLE, pager.visibility)
        assertEquals(View.GONE, engagement.findViewById<View>(R.id.lottieAnimation).visibility)
        assertEquals("http://127.0.0.1/media/2.m3u8", mediaOf(page(pager, 0)))
        // swiping on plays the first related story on its own player
        pager.currentItem = 1
        val related = page(pager, 1)
        waitFor("the related story playing") { settled(pager); playing(related).takeIf { it } }
        assertEquals("http://127.0.0.1/media/1.m3u8", mediaOf(related))
        assertFalse(playing(page(pager, 0)))
    }

    @Test
    fun aYourFeedStoryOpensTheRecommendedPlayerWhichPagesTheUsersLanguageByPublishTime() {
        // Puts more news on the server, so the user's list needs more than one page, as the titles
        // below show.
        server.addCopies("news", 5, 10)
        val dashboard = dashboard(loggedIn = true)
        val home = homePager(dashboard)
        home.currentItem = (0 until home.adapter!!.count).first { home.adapter!!.getPageTitle(it) == "Your feed" }
        // signed in: the channel picker, then the custom feed once three channels are followed
        val channels = waitFor("the channels to follow") { listIn<ChannelFollowFragment>(dashboard)?.takeIf { it.adapter?.itemCount == 4 && it.childCount >= 3 } }
        for (i in 0 until 3) channels.getChildAt(i).performClick()
        val submit = fragments(dashboard.supportFragmentManager).filterIsInstance<ChannelFollowFragment>().first().requireView().findViewById<View>(R.id.submit)
        // Submit becomes enabled only after three channels are followed.
        waitFor("three channels followed") { submit.takeIf { it.isEnabled } }.performClick()
        waitFor("the story in the custom feed") {
            listIn<CustomFeedFragment>(dashboard)?.let { rowShowing(it, "Lucknow - Assembly session opens in Lucknow") }
        }.performClick()

        val toPlayer = waitFor("the recommended player") { started(dashboard, RecommendedPlayerActivity::class.java) }
        // The intent carries only the story tapped, id 1. The player loads the rest itself.
        assertEquals(listOf(1), toPlayer.getParcelableArrayListExtra<NewsItemEntity>("news_entity")!!.map { it.id })
        val player = dashboardScreen.opens(RecommendedPlayerActivity::class.java, toPlayer).get()
        val pager = pagerOf(player, R.id.view_pager)
        // the story tapped is the page shown, then the Hindi stories published before it, ten to a page
        waitFor("the story's media") { mediaOf(page(pager, 0)) }.let { assertEquals("http://127.0.0.1/media/1.m3u8", it) }
        assertEquals(0, pager.currentItem)
        // The tapped story plus the first ten older ones: 1 + 10 = 11 pages.
        waitFor("the first page") { pager.adapter?.count?.takeIf { it == 11 } }
        val mohanlalganj = "Monsoon reaches Mohanlalganj"
        // 3 named stories, 10 numbered copies and the original make 14 older titles. After the
        // second page loads, 1 + 14 = 15 pages.
        val older = listOf("Festival preparations in Lucknow", "Kanpur wins the district cricket final",
            "Today's rashifal from Varanasi") + (11 downTo 2).map { "$mohanlalganj $it" } + mohanlalganj
        assertEquals(listOf("Assembly session opens in Lucknow") + older.take(10), titles(pager))

        // the second-to-last page asks for the next page after the last story's publish time
        pager.currentItem = 9
        waitFor("the next page") { pager.adapter?.count?.takeIf { it == 15 } }
        assertEquals(listOf("Assembly session opens in Lucknow") + older, titles(pager))
    }

    @Test
    fun aSlideshowCardStepsThroughAVideoAndAPollThatTakesAVote() {
        val dashboard = dashboard()
        val home = homePager(dashboard)
        home.currentItem = (0 until home.adapter!!.count).first { home.adapter!!.getPageTitle(it) == "Lucknow" }
        val card = waitFor("the slideshow card") {
            val lists = views(dashboard.window.decorView).filterIsInstance<RecyclerView>().filter { it.isShown }
            // With no slideshow row yet, every shown list scrolls on and null is returned, so
            // waitFor looks again after the scroll.
            lists.firstOrNull { it.adapter is SlideshowAdapter && it.childCount > 0 } ?: null.also { lists.forEach { it.scrollBy(0, 300) } }
        }
        card.getChildAt(0).performClick()
        val toSlideshow = waitFor("the slideshow") { started(dashboard, SlideshowActivity::class.java) }
        // The slideshow's id, 102, is passed as the "fid" extra.
        assertEquals(102, toSlideshow.getIntExtra("fid", 0))
        val slideshow = dashboardScreen.opens(SlideshowActivity::class.java, toSlideshow).get()

        // first item: story 1 on the slideshow's own player
        waitFor("the first item's story") {
            slideshow.findViewById<TextView>(R.id.title_text).text.toString().takeIf { it == "Assembly session opens in Lucknow" }
        }
        val player = waitFor("the player") { (slideshow.findViewById<PlayerView>(R.id.player_view).player as SimpleExoPlayer?) }
        waitFor("playing") { (player.playWhenReady && player.playbackState == Player.STATE_READY).takeIf { it } }
        // Follows the same path as mediaOf, but reads only "manifestUri", because this player is
        // the slideshow's own rather than a story page's.
        var source = field(player, "mediaSource")!!
        (field(source, "mediaSources") as List<*>?)?.let { source = it.first()!! }
        assertEquals("http://127.0.0.1/media/1.m3u8", field(source, "manifestUri").toString())

        // next: the poll item
        slideshow.findViewById<View>(R.id.next_item).performClick()
        val polls = slideshow.findViewById<RecyclerView>(R.id.pollRecyclerView)
        val yes = waitFor("the poll's options") {
            views(polls).filterIsInstance<TextView>().firstOrNull { it.id == R.id.option_title && it.text == "Yes" && it.isShown }
        }
        assertTrue("Should Lucknow get a second metro line?" in texts(polls))
        // The poll item hides the video player.
        assertEquals(View.GONE, slideshow.findViewById<View>(R.id.player).visibility)
        yes.performClick()
        val token = PrefsHelper.getString(app, "token")
        // Asks the server with the app's own token until option 11's tally matches. This shows the
        // tap's vote reached the server.
        waitFor("the vote on the server") {
            graphql("{ getPoll(id: 1) { poll_options { id total_votes } } }", token).takeIf { "{\"id\":11,\"total_votes\":11}" in it }
        }
        // the results replace the answers, the voted option marked
        val shown = waitFor("the results") { views(polls).filter { it.id == R.id.selected_option_img && it.isShown }.takeIf { it.size == 1 } }
        assertTrue(shown.isNotEmpty())
    }
}
