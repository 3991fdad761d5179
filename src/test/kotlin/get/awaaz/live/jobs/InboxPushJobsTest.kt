/*
 * Robolectric tests that drive the app's screens through the app inbox, the update prompt, push
 * notifications, deep links, Branch links and the in-app web view. setUp starts a fresh StubServer
 * and writes its address into prefs before any screen is built, and tearDown clears the update
 * info override and stops the server. Most tests seed first-run prefs, build a DashboardActivity
 * through dashboard() or dashboardWith(), and read which screen it starts with startedFrom(). Then
 * some tests build that target from the captured intent with opens() on the saved controller.
 * Because the shadow's started-activity queue is drained as it is read, a test has to fetch
 * intents in the order the screens start them.
 */
package get.awaaz.live.jobs

import get.awaaz.live.closed
import get.awaaz.live.idle
import get.awaaz.live.opens
import get.awaaz.live.texts
import get.awaaz.live.uncovered
import get.awaaz.live.chooseLucknow
import get.awaaz.live.waitFor
import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.clevertap.android.sdk.CleverTapAPI
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.messaging.FirebaseMessagingService
import get.awaaz.live.R
import get.awaaz.live.clevertap.NotificationService
import get.awaaz.live.db.entity.NewsItemEntity
import get.awaaz.live.di.AppModule
import get.awaaz.live.images.ShareFiles
import get.awaaz.live.stub.server.StubServer
import get.awaaz.live.tracking.PrefsHelper
import get.awaaz.live.views.activities.AppInboxActivity
import get.awaaz.live.views.activities.DashboardActivity
import get.awaaz.live.views.activities.EngagementActivity
import get.awaaz.live.views.activities.FollowActivity
import get.awaaz.live.views.activities.LauncherActivity
import get.awaaz.live.views.activities.LiveReceiverActivity
import get.awaaz.live.views.activities.LocationChooserActivity
import get.awaaz.live.views.activities.LoginActivity
import get.awaaz.live.views.activities.PlayerActivity
import get.awaaz.live.views.activities.PollActivity
import get.awaaz.live.views.activities.ProfileActivity
import get.awaaz.live.views.activities.ReporterActivity
import get.awaaz.live.views.activities.SettingsActivity
import get.awaaz.live.views.activities.TVModeActivity
import get.awaaz.live.views.activities.UpdateActivity
import get.awaaz.live.views.activities.WebViewActivity
import io.branch.referral.Branch
import org.json.JSONObject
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
import org.robolectric.annotation.ConscryptMode
import java.time.Duration
import javax.net.ssl.HttpsURLConnection

/** App inbox, update prompt, push notifications, deep links and web pages. */
@RunWith(RobolectricTestRunner::class)
class InboxPushJobsTest {
    /**
     * Started anew in each setUp and stopped in tearDown, so no test sees another test's server.
     */
    private lateinit var server: StubServer
    private lateinit var app: Application
    /**
     * Set only by dashboard(). Each call replaces it, so opens() and uncovered() act on the most
     * recently built dashboard, and a test must call dashboard() before using them.
     */
    private lateinit var dashboardScreen: ActivityController<DashboardActivity>

    @Before
    fun setUp() {
        server = StubServer.start(0)
        app = RuntimeEnvironment.getApplication() as Application
        // The stub's address goes into prefs under AppModule.SERVER_URL_KEY before any activity is
        // built in the test.
        PrefsHelper.putString(app, AppModule.SERVER_URL_KEY, server.url())
    }

    @After
    fun tearDown() {
        // Resets any update info a test set with setAppUpdateInfoForTesting, so the next test
        // starts with no update offered.
        AppUpdateManagerFactory.setAppUpdateInfoForTesting(null)
        server.stop()
    }

    // ---- helpers ----

    /** The prefs a first run leaves (token from SignupMutation, Lucknow chosen as CityChooserFragment stores it). */
    private fun firstRunDone() {
        // Both tokens are fixed strings. Calling firstRunDone twice just rewrites the same values.
        PrefsHelper.putString(app, "token", "test-token")
        PrefsHelper.putString(app, "fcm_token", "fcm-test")
        chooseLucknow(app)
    }

    /** Every activity [from] started so far, oldest first. */
    private fun allStarted(from: Activity): List<Intent> =
        generateSequence { shadowOf(from).nextStartedActivity }.toList()

    /** Waits until [from] has started [target] and returns that intent. */
    private fun startedFrom(from: Activity, target: Class<*>): Intent {
        // Reading nextStartedActivity removes that intent from the shadow's queue. Without this
        // list, an intent drained on one polling pass but not matched would be lost to later
        // passes.
        val seen = ArrayList<Intent>()
        // The block returns null until some intent seen so far names the target, so waitFor keeps
        // polling.
        return waitFor("${target.simpleName} from ${from.javaClass.simpleName}") {
            seen += allStarted(from)
            // Matching is by component class name. An implicit intent with no component, such as a
            // market or share intent, never matches here and stays in the seen list.
            seen.firstOrNull { it.component?.className == target.name }
        }
    }

    /**
     * Depth-first, with the view itself before its children in child order. A leaf yields a
     * one-element list.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /**
     * Seeds first-run prefs on every call, then runs the full Robolectric lifecycle through
     * setup(). The default intent carries no extras, so nothing is routed.
     */
    private fun dashboard(intent: Intent = Intent(app, DashboardActivity::class.java)): DashboardActivity {
        firstRunDone()
        dashboardScreen = Robolectric.buildActivity(DashboardActivity::class.java, intent).setup()
        return dashboardScreen.get()
    }

    /**
     * Each pair becomes a String extra. If a key repeats, the later pair overwrites the earlier
     * one.
     */
    private fun dashboardWith(vararg extras: Pair<String, String>): DashboardActivity =
        dashboard(Intent(app, DashboardActivity::class.java).apply { extras.forEach { (k, v) -> putExtra(k, v) } })

    // ---- App inbox ----

    private fun inboxMessage(id: String, title: String, link: String) = JSONObject("""
        {"id": "$id", "date": 1588327200, "wzrkParams": {"wzrk_id": "$id", "wzrk_pivot": "wzrk_default", "wzrk_ttl": 1590000000},
         "msg": {"bg": "#ffffff", "enableTags": false, "orientation": "p", "tags": [], "type": "simple",
           "content": [{"title": {"text": "$title", "color": "#000000", "replacements": "$title"},
                        "message": {"text": "Watch now", "color": "#434761", "replacements": "Watch now"},
                        "icon": {"url": "", "content_type": "", "processing": false, "replacements": ""},
                        "media": {"url": "http://127.0.0.1/media/news/2.jpg", "content_type": "image/jpeg", "processing": false, "replacements": ""},
                        "action": {"hasUrl": true, "links": [],
                                   "url": {"android": {"text": "$link", "replacements": "$link"},
                                           "ios": {"text": "", "replacements": ""}}}}]}}
    """)

    @Test
    fun appInboxListsTheMessagesAndATapOpensTheirStory() {
        val home = dashboard()
        // Fires the options-menu item directly, without opening the menu.
        shadowOf(home).clickMenuItem(R.id.appInboxMenu)
        // This one intent is replayed each time the inbox is opened again below.
        val toInbox = startedFrom(home, AppInboxActivity::class.java)

        // error path: nothing in the inbox keeps the empty message and no rows
        val emptyScreen = dashboardScreen.opens(AppInboxActivity::class.java, toInbox)
        val empty = emptyScreen.get()
        // Waits for an adapter to be attached before counting its rows.
        waitFor("the empty inbox") { empty.findViewById<RecyclerView>(R.id.recyclerView).adapter }
        assertEquals(0, empty.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
        assertEquals(View.VISIBLE, empty.findViewById<View>(R.id.emptyInboxMessage).visibility)

        // Added after the empty screen was built, so it shows only once the inbox is reopened.
        CleverTapAPI.getDefaultInstance(app)!!.addInboxMessage(
            inboxMessage("m1", "Kanpur wins the district cricket final", "awaaz://story?id=2"))
        // back to the dashboard, and the inbox opened again
        emptyScreen.closed()
        // The inbox is closed and the dashboard brought back before the same intent opens a new
        // inbox screen.
        dashboardScreen.uncovered()
        val inboxScreen = dashboardScreen.opens(AppInboxActivity::class.java, toInbox)
        val inbox = inboxScreen.get()
        val list = inbox.findViewById<RecyclerView>(R.id.recyclerView)
        val row = waitFor("the inbox row") {
            // Requiring the list as parent keeps only row roots, so the click below lands on the
            // row itself and not on a text view inside it.
            views(list).firstOrNull { it.parent == list && "Kanpur wins the district cricket final" in texts(it) }
        }
        // Only m1 exists at this point, so the count is 1 and the empty message is hidden.
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals(View.GONE, inbox.findViewById<View>(R.id.emptyInboxMessage).visibility)

        row.performClick()
        assertEquals(2, startedFrom(inbox, EngagementActivity::class.java).getIntExtra("id", 0))

        // error path: a message whose link id is not a number opens nothing
        CleverTapAPI.getDefaultInstance(app)!!.addInboxMessage(
            inboxMessage("m2", "Results of the district polls", "awaaz://story?id=two"))
        inboxScreen.closed()
        dashboardScreen.uncovered()
        val again = dashboardScreen.opens(AppInboxActivity::class.java, toInbox).get()
        val list2 = again.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor("the second message") {
            views(list2).firstOrNull { it.parent == list2 && "Results of the district polls" in texts(it) }
        }!!.performClick()
        // Gives any delayed start half a second before checking that nothing was started.
        idle(500)
        // The m2 link carries id=two, which is not a number, so the tap starts nothing.
        assertEquals(emptyList<Intent>(), allStarted(again))
    }

    // ---- Update prompt ----

    @Test
    fun updateScreenButtonsAndCheckForUpdateInSettingsAndProfile() {
        // UpdateActivity: Skip goes to the location chooser before a city is chosen, to the dashboard after
        val noCity = Robolectric.buildActivity(UpdateActivity::class.java).setup().get()
        // No first-run prefs exist yet in this test; setUp only stored the server address.
        noCity.findViewById<View>(R.id.skip).performClick()
        startedFrom(noCity, LocationChooserActivity::class.java)

        // After this, the same Skip button leads to the dashboard instead.
        firstRunDone()
        val update = Robolectric.buildActivity(UpdateActivity::class.java).setup().get()
        update.findViewById<View>(R.id.skip).performClick()
        startedFrom(update, DashboardActivity::class.java)
        update.findViewById<View>(R.id.update).performClick()
        // startedFrom already drained the dashboard intent into its own list, so the queue now
        // holds only the store intent, and single() checks it is the only one.
        val store = allStarted(update).single()
        assertEquals(Intent.ACTION_VIEW, store.action)
        // A market URI keyed by the app's package id.
        assertEquals(Uri.parse("market://details?id=get.awaaz.live"), store.data)

        // Settings, reached from the home menu: the store says "no update" unless one is offered
        val home = dashboard()
        shadowOf(home).clickMenuItem(R.id.settings)
        val settings = dashboardScreen.opens(SettingsActivity::class.java, startedFrom(home, SettingsActivity::class.java)).get()
        settings.findViewById<View>(R.id.appUpdateCheck).performClick()
        waitFor("the latest-version message") { texts(settings.window.decorView).takeIf { "You have the latest version" in it } }

        // From here on the store reports an update, so later checks take the update path.
        AppUpdateManagerFactory.setAppUpdateInfoForTesting(
            AppUpdateInfo("get.awaaz.live", 40, UpdateAvailability.UPDATE_AVAILABLE, InstallStatus.UNKNOWN, true, false))
        // Built directly, not from the menu. The controller is kept so the screen can be paused
        // and resumed.
        val settings2Screen = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        val settings2 = settings2Screen.get()
        settings2.findViewById<View>(R.id.appUpdateCheck).performClick()
        // the store's update dialog pauses the screen while the update downloads
        settings2Screen.pause()
        idle(200)
        settings2Screen.resume()
        waitFor("the downloaded-update message") {
            texts(settings2.window.decorView).takeIf { "A new version of the app is available" in it }
        }
        // the snackbar's Update installs it; then the store has nothing more to offer
        views(settings2.window.decorView).filterIsInstance<TextView>().first { it.text.toString() == "Update" }.performClick()
        val after = AppUpdateManagerFactory.create(app).appUpdateInfo
        // Stays -1 unless the listener runs before the assert, so the assert also fails if the
        // task has not completed.
        var availability = -1
        after.addOnSuccessListener { availability = it.updateAvailability() }
        // After the install, the store reports UPDATE_NOT_AVAILABLE.
        assertEquals(UpdateAvailability.UPDATE_NOT_AVAILABLE, availability)

        // Profile's check, with no update offered
        val profile = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        profile.findViewById<View>(R.id.appUpdateCheck).performClick()
        waitFor("profile's latest-version message") { texts(profile.window.decorView).takeIf { "You have the latest version" in it } }
    }

    // ---- Push notifications ----

    @Test
    fun aTappedPushReachesTheDashboardWhichRoutesItsExtras() {
        firstRunDone()
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Clears earlier notifications so single() below sees only this push's.
        manager.cancelAll()
        val push = Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).apply {
            mapOf("wzrk_pn" to "true", "nt" to "Kanpur", "nm" to "cricket final", "wzrk_cid" to "story",
                "type" to "A", "id" to "2", "city_id" to "12").forEach { (k, v) -> putExtra(k, v) }
        }
        // Delivers the push intent to the service as a messaging event, with flags 0 and start id
        // 1.
        Robolectric.buildService(NotificationService::class.java, push).create().startCommand(0, 1)
        val notification = shadowOf(manager).allNotifications.single()

        // the tap goes through CleverTap's receiver to the app's launcher, which hands the extras on
        notification.contentIntent.send()
        // The pending intent starts its activity from the application context, so the start is
        // read from the application's shadow, not from an activity's.
        val toLauncher = waitFor("the launcher") { shadowOf(app).nextStartedActivity }
        assertEquals(LauncherActivity::class.java.name, toLauncher.component?.className)
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java, toLauncher).setup()
        val toDashboard = startedFrom(launcher.get(), DashboardActivity::class.java)
        // The id travels to the dashboard as the String "2". Only the story screen below reads it
        // as the Int 2.
        assertEquals("2", toDashboard.getStringExtra("id"))
        val fromPush = launcher.opens(DashboardActivity::class.java, toDashboard).get()
        startedFrom(fromPush, EngagementActivity::class.java).run {
            assertEquals(2, getIntExtra("id", 0))
            assertEquals(12, getIntExtra("city_id", 0))
            // Marks the story as opened from a notification.
            assertTrue(getBooleanExtra("is_notification", false))
        }

        // each other key goes to its screen
        val story = NewsItemEntity().apply { id = 3; title = "Festival preparations in Lucknow" }
        // A story list in "news_entity" sends the dashboard to the player with that same list.
        val withStories = Intent(app, DashboardActivity::class.java).putParcelableArrayListExtra("news_entity", arrayListOf(story))
        val player = startedFrom(dashboard(withStories), PlayerActivity::class.java)
        assertEquals(3, player.getParcelableArrayListExtra<NewsItemEntity>("news_entity")!!.single().id)
        assertEquals("notification", player.getStringExtra("player_open_source"))

        // "Poll Tab" selects the poll tab in place instead of starting a screen.
        val pollTab = dashboardWith("tab" to "Poll Tab")
        assertEquals(R.id.navigation_poll, pollTab.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId)
        startedFrom(dashboardWith("tab" to "TV Mode"), TVModeActivity::class.java)

        // "city" holds an action JSON: each of its keys goes back to the dashboard as an extra
        val cityAction = startedFrom(dashboardWith("city" to """{"pid": "1"}"""), DashboardActivity::class.java)
        assertEquals("1", cityAction.getStringExtra("pid"))

        assertEquals("http://127.0.0.1:8080/offer",
            startedFrom(dashboardWith("launch_url" to "http://127.0.0.1:8080/offer"), WebViewActivity::class.java).getStringExtra("url"))
        // The String "1" reaches PollActivity as the Int 1.
        startedFrom(dashboardWith("pid" to "1"), PollActivity::class.java).run {
            assertEquals(1, getIntExtra("pid", 0))
            assertEquals("notification", getStringExtra("source"))
        }
        assertEquals("ramesh",
            startedFrom(dashboardWith("name" to "ramesh"), ReporterActivity::class.java).getStringExtra("reporter_username"))
        // a "url" that is an app link comes back to the dashboard as its data; any other opens in the web view
        assertEquals(Uri.parse("awaaz://story?id=5"),
            startedFrom(dashboardWith("url" to "awaaz://story?id=5"), DashboardActivity::class.java).data)
        assertEquals("http://127.0.0.1:8080/page",
            startedFrom(dashboardWith("url" to "http://127.0.0.1:8080/page"), WebViewActivity::class.java).getStringExtra("url"))
        // profile and follow ask an anonymous user to log in first
        assertEquals("in_app", startedFrom(dashboardWith("user_profile" to "true"), LoginActivity::class.java).getStringExtra("login_where"))
        startedFrom(dashboardWith("follow" to "true"), LoginActivity::class.java)
        // Prefs persist across the dashboards built in this test, so the same extras now reach
        // Profile and Follow.
        PrefsHelper.putBoolean(app, "is_login_completed", true)
        assertTrue(startedFrom(dashboardWith("user_profile" to "true"), ProfileActivity::class.java).getBooleanExtra("is_edit_profile", false))
        assertTrue(startedFrom(dashboardWith("follow" to "true"), FollowActivity::class.java).getBooleanExtra("is_channel", false))
        startedFrom(dashboardWith("tv" to "1"), TVModeActivity::class.java)
        assertEquals(2, startedFrom(dashboardWith("bid" to "2"), LiveReceiverActivity::class.java).getIntExtra("bid", 0))

        // error path: extras with no routing key open nothing and leave the home tab
        val plain = dashboardWith("nt" to "Live")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // Any launcher start is left out, so only starts of other screens count.
        assertEquals(emptyList<String?>(), allStarted(plain).map { it.component?.className }
            .filter { it != LauncherActivity::class.java.name })
        // With no "tab" extra, the home tab stays selected.
        assertEquals(R.id.navigation_home, plain.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId)
    }

    // ---- Deep links ----

    @Test
    fun aLinkWithIdOpensThatStoryAndWithNameThatReporter() {
        // A view intent with an app link as its data is routed from the link's query parameters.
        val toStory = startedFrom(dashboard(Intent(Intent.ACTION_VIEW, Uri.parse("awaaz://story?id=2"))), EngagementActivity::class.java)
        assertEquals(2, toStory.getIntExtra("id", 0))

        startedFrom(dashboard(Intent(Intent.ACTION_VIEW, Uri.parse("awaaz://reporter?name=sunita"))), ReporterActivity::class.java).run {
            assertEquals("sunita", getStringExtra("reporter_username"))
            // A reporter opened from a link carries source "deeplink", not "notification".
            assertEquals("deeplink", getStringExtra("source"))
        }

        // error paths: a link with neither parameter, or with an id that is not a number, opens nothing,
        // even with routing extras beside it
        for (link in listOf("awaaz://open?x=1", "awaaz://story?id=two")) {
            // On its own, pid=1 would open PollActivity, as in the push test. Here the broken link
            // has to keep it from routing.
            val nothing = dashboard(Intent(Intent.ACTION_VIEW, Uri.parse(link)).putExtra("pid", "1"))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            // The link is the assertion message, so a failure names which link started something.
            assertEquals(link, emptyList<String?>(), allStarted(nothing).map { it.component?.className }
                .filter { it != LauncherActivity::class.java.name })
        }
    }

    @Test
    @ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's TLS, which reaches the stand-in, fails with Conscrypt's EC
    fun aBranchLinksParametersRouteLikePushExtras() {
        // Branch keeps its singleton across Robolectric's applications: start it afresh for this one, as
        // AwaazApplication does, with a key (as a manifest gives it) and its API at the server stand-in (https only).
        val shutDown = Branch::class.java.getDeclaredMethod("shutDown").apply { isAccessible = true }
        // The JVM-wide default factory is saved here and restored in finally, so later tests use
        // the usual TLS.
        val sockets = HttpsURLConnection.getDefaultSSLSocketFactory()
        try {
            // Branch's HTTPS calls to the stub server go through the stub's TLS context.
            HttpsURLConnection.setDefaultSSLSocketFactory(StubServer.tls().socketFactory)
            shutDown.invoke(null)
            Branch.getAutoInstance(app, "key_live_stub")
            // Points Branch's API at the stub server for this test.
            Branch.setAPIUrl(server.branchUrl())

            // a Branch link as the intent filter delivers it: Branch's click id beside the link's parameters
            val home = dashboard(Intent(Intent.ACTION_VIEW, Uri.parse("awaaz://open?link_click_id=7&pid=1")))
            // The link's pid routes exactly like a push extra: PollActivity with pid 1 and source
            // "notification".
            startedFrom(home, PollActivity::class.java).run {
                assertEquals(1, getIntExtra("pid", 0))
                assertEquals("notification", getStringExtra("source"))
            }
        } finally {
            // Shutting down again keeps this test's Branch instance from carrying over into later
            // applications.
            shutDown.invoke(null)
            HttpsURLConnection.setDefaultSSLSocketFactory(sockets)
        }
    }

    // ---- Web pages ----

    @Test
    fun webViewLoadsTheGivenUrlWithItsMenu() {
        // Settings' terms row opens the terms page in the in-app browser
        firstRunDone()
        // the share image the dashboard copies when it first opens
        ShareFiles.copyShareAsset(app)
        // Built directly, not through the dashboard; firstRunDone above gives it the first-run
        // prefs.
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        settings.get().findViewById<View>(R.id.termsCondition).performClick()
        val toWeb = startedFrom(settings.get(), WebViewActivity::class.java)
        val web = settings.opens(WebViewActivity::class.java, toWeb).get()
        assertEquals("http://127.0.0.1:8080/terms", shadowOf(web.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        assertEquals("Terms and conditions", web.supportActionBar!!.title)
        assertTrue(web.findViewById<WebView>(R.id.webView).settings.javaScriptEnabled)

        // the WhatsApp button shares the app
        val whatsApp = waitFor("the menu") { web.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.whatsAppShare) }
        whatsApp.actionView!!.performClick()
        // The earlier startedFrom drained the Settings screen's queue, not the web screen's, so
        // this queue holds only the share intent, aimed at that package.
        assertEquals("com.whatsapp", allStarted(web).single().`package`)
        shadowOf(web).clickMenuItem(R.id.settings)
        startedFrom(web, SettingsActivity::class.java)
        shadowOf(web).clickMenuItem(R.id.change_state_city)
        // Opened from the in-app menu, the location chooser gets login_where "in_app".
        assertEquals("in_app", startedFrom(web, LocationChooserActivity::class.java).getStringExtra("login_where"))

        // error path: without a url nothing is loaded
        val none = Robolectric.buildActivity(WebViewActivity::class.java, Intent(app, WebViewActivity::class.java)).setup().get()
        // The lookup returns null, so the screen holds no web view at all.
        assertNull(none.findViewById<WebView>(R.id.webView))
    }
}
