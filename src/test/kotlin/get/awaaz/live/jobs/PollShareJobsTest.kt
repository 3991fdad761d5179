/*
 * Robolectric tests that drive the app against a local StubServer through the poll tab,
 * PollActivity, the story report and info sheets and the share buttons. Each test starts its own
 * server in setUp, stores the server's URL in prefs and stops it in tearDown. Most tests call
 * dashboard(), which signs up through the stub, stores the token and a city choice, and then
 * builds DashboardActivity. The tests click views and check started intents, toasts, the server's
 * recorded state and the bytes or pixels of shared files. Before each click whose intent is
 * checked, startedIntents() drains the queue so that the next started activity is the one the
 * click caused.
 */
package get.awaaz.live.jobs

import get.awaaz.live.closed
import get.awaaz.live.idle
import get.awaaz.live.opens
import get.awaaz.live.texts
import get.awaaz.live.uncovered
import get.awaaz.live.chooseLucknow
import get.awaaz.live.waitFor
import android.app.Application
import android.content.Context
import android.content.pm.PackageInfo
import android.os.Environment
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import get.awaaz.live.GetPollByIdQuery
import get.awaaz.live.R
import get.awaaz.live.SignupMutation
import get.awaaz.live.di.AppModule
import get.awaaz.live.feed.PollItem
import get.awaaz.live.stub.server.StubServer
import get.awaaz.live.tracking.PrefsHelper
import get.awaaz.live.views.activities.DashboardActivity
import get.awaaz.live.views.activities.PollActivity
import get.awaaz.live.views.activities.ReporterActivity
import get.awaaz.live.views.activities.SettingsActivity
import get.awaaz.live.views.activities.WebViewActivity
import get.awaaz.live.views.fragments.tab.injectors.c.NewsFeedFragment
import get.awaaz.live.views.fragments.tab.injectors.c.ReportAbuseBottomSheet
import get.awaaz.live.views.fragments.tab.poll.PollFragment
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import javax.imageio.ImageIO

/** Polls, report abuse and story info, share — from the dashboard a first run reaches. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class PollShareJobsTest {
    /**
     * Created fresh for every test. Some tests stop it partway through to reach the offline paths,
     * and tearDown stops it again afterwards.
     */
    private lateinit var server: StubServer
    private lateinit var app: Application
    /**
     * Set only by dashboard(). A test that calls signedUp() alone never sets it, so reading it
     * there throws UninitializedPropertyAccessException.
     */
    private lateinit var dashboardScreen: ActivityController<DashboardActivity>

    @Before
    fun setUp() {
        // The server must be running before its URL is read into prefs on the lines below.
        server = StubServer.start(0)
        app = RuntimeEnvironment.getApplication() as Application
        // Written before any client or activity is created, so every later lookup of this key sees
        // this test's stub.
        PrefsHelper.putString(app, AppModule.SERVER_URL_KEY, server.url())
    }

    @After
    fun tearDown() = server.stop()

    // ---- helpers -------------------------------------------------------------------------------

    private fun <T> await(call: ApolloCall<T>): Response<T> {
        // Turns Apollo's callback API into a blocking call. The callback completes the future with
        // the response or fails it with the ApolloException, and the caller's thread blocks on
        // get().
        val result = CompletableFuture<Response<T>>()
        call.enqueue(object : ApolloCall.Callback<T>() {
            override fun onResponse(response: Response<T>) { result.complete(response) }
            override fun onFailure(e: ApolloException) { result.completeExceptionally(e) }
        })
        // Throws TimeoutException after 20 seconds without an answer. A failed call surfaces as an
        // ExecutionException that wraps the ApolloException.
        return result.get(20, TimeUnit.SECONDS)
    }

    /**
     * Builds a new client on each call, through the same AppModule provider the app uses.
     */
    private fun client(): ApolloClient = AppModule().provideServiceClient(app)

    /** The prefs a first run leaves: the signup token and CityChooserFragment's choice (Uttar Pradesh / Lucknow, Hindi). */
    private fun signedUp(choose: (Context) -> Unit = ::chooseLucknow) {
        // The `!!` fails the test with an NPE if the signup response carries no data. Only the
        // token is kept; the FCM token sent is a fixed test value.
        val token = await(client().mutate(SignupMutation.builder().setFcmToken("fcm-j11b").build())).data()!!.signup.token
        PrefsHelper.putString(app, "token", token)
        // The default writes the Lucknow choice. The Marathi test passes its own lambda, which
        // writes Pune, Maharashtra and the "mr" locale instead.
        choose(app)
    }

    private fun dashboard(choose: (Context) -> Unit = ::chooseLucknow): FragmentActivity {
        // Prefs are written before the activity is built, so the dashboard starts in the state a
        // finished first run leaves.
        signedUp(choose)
        // setup() takes the activity through create, start and resume. The controller is kept so
        // later steps can open activities over it and bring it back.
        dashboardScreen = Robolectric.buildActivity(DashboardActivity::class.java).setup()
        return dashboardScreen.get()
    }

    /**
     * Depth-first search for the first visible TextView whose text exactly equals the given text.
     * A hidden view prunes its whole subtree. Buttons extend TextView, so clickable labels are
     * found too.
     */
    private fun withText(view: View, text: String): TextView? = when {
        view.visibility != View.VISIBLE -> null
        view is TextView -> view.takeIf { it.text.toString() == text }
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { withText(view.getChildAt(it), text) }
        else -> null
    }

    /**
     * Flattens the fragment tree in pre-order, each fragment followed by its children. Children
     * are read only for added fragments, since childFragmentManager throws on a fragment that is
     * not attached.
     */
    private fun fragments(fm: FragmentManager): List<Fragment> =
        fm.fragments.flatMap { f -> listOf(f) + (if (f.isAdded) fragments(f.childFragmentManager) else emptyList()) }

    /**
     * Only the rows the RecyclerView has laid out are searched, so a story scrolled off screen
     * yields null.
     */
    private fun RecyclerView.rowShowing(text: String): View? =
        (0 until childCount).map { getChildAt(it) }.firstOrNull { withText(it, text) != null }

    /**
     * Pops started intents until the shadow returns null. Callers discard the result and use this
     * only to empty the queue.
     */
    private fun startedIntents(): List<Intent> =
        generateSequence { shadowOf(app).nextStartedActivity }.toList()

    /** The bytes of the file a share sends: its EXTRA_STREAM is content://<package>.provider/downloads/<name> (provider_paths). */
    private fun sent(share: Intent): ByteArray = File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
        share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.path!!.removePrefix("/downloads/")).readBytes()

    /**
     * Decodes the image with ImageIO and returns its ARGB values row by row. Comparing pixels
     * rather than bytes lets two different encodings of the same picture match. A format ImageIO
     * cannot read makes this throw.
     */
    private fun pixels(image: ByteArray): List<Int> = ImageIO.read(image.inputStream()).let { img ->
        (0 until img.height).flatMap { y -> (0 until img.width).map { x -> img.getRGB(x, y) } }
    }

    /** The long link a short link built by DynamicLinkHelper stands for. */
    private fun deepLinkOf(shortLink: String): String =
        FirebaseDynamicLinks.getInstance().getDynamicLink(Uri.parse(shortLink)).result!!.link.toString()

    /**
     * The cast fixes await's type parameter. Each call sends a fresh query, so waitFor can poll it
     * until the server's state changes.
     */
    private fun pollOnServer(id: Int): PollItem =
        await(client().query(GetPollByIdQuery.builder().id(id).build()) as ApolloCall<GetPollByIdQuery.Data>)
            .data()!!.poll2.fragments().pollItem()

    /**
     * Switches the home pager to the page titled "Lucknow". first() throws NoSuchElementException
     * if no page has that title.
     */
    private fun cityFeedStory(dashboard: FragmentActivity, title: String): View {
        val pager = waitFor("the home pages") { viewPager(dashboard.window.decorView) }
        pager.currentItem = (0 until pager.adapter!!.count).first { pager.adapter!!.getPageTitle(it) == "Lucknow" }
        return waitFor("the story row '$title'") {
            // Searches every visible RecyclerView, so the row is found whichever page's list holds
            // it.
            recyclers(dashboard.window.decorView).firstNotNullOfOrNull { it.rowShowing(title) }
        }
    }

    /**
     * Returns the first ViewPager that has an adapter. A ViewPager without one returns null from
     * its own branch, and its children are not searched.
     */
    private fun viewPager(view: View): ViewPager? = when (view) {
        is ViewPager -> view.takeIf { it.adapter != null }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { viewPager(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Collects visible RecyclerViews but does not descend into them, so a list nested inside a row
     * is not returned.
     */
    private fun recyclers(view: View): List<RecyclerView> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is RecyclerView -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { recyclers(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The list of the appcompat popup menu last shown. */
    private fun popupList(): ListView =
        listIn(waitFor("the popup menu") { shadowOf(app).latestPopupWindow?.takeIf { it.isShowing } }.contentView)!!

    /** Picks an item of the appcompat popup menu last shown, by its title. */
    private fun clickPopupItem(title: String) {
        // Waits for a popup window that is showing, then takes the first ListView in its content.
        // The `!!` fails if the popup has none.
        val list = popupList()
        // Relies on each adapter item's toString() equalling its title. first() throws if no item
        // matches.
        val position = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == title }
        // Builds the item's view through the adapter rather than using an attached row, then fires
        // the list's item click directly with that position and id.
        list.performItemClick(list.adapter.getView(position, null, list), position, list.adapter.getItemId(position))
    }

    /**
     * Depth-first search that returns the first ListView in the tree, whether or not it is
     * visible.
     */
    private fun listIn(view: View): ListView? = when (view) {
        is ListView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { listIn(view.getChildAt(it)) }
        else -> null
    }

    /**
     * The report sheet and the story info sheet are both ReportAbuseBottomSheet. The tests tell a
     * new sheet from an earlier one by identity.
     */
    private fun reportSheet(activity: FragmentActivity): ReportAbuseBottomSheet? =
        fragments(activity.supportFragmentManager).filterIsInstance<ReportAbuseBottomSheet>().firstOrNull { it.view != null }

    // ---- Polls ---------------------------------------------------------------------------------

    @Test
    fun pollTabListsOpenAndClosedPollsVotesOnceAndSharesTheCardPollActivityOpensByIdOrTheList() {
        val dashboard = dashboard()
        // Selecting the item through the view fires the navigation listener, just as a tap would.
        dashboard.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.navigation_poll
        // Waits until exactly two PollFragments have views. They are destructured in
        // fragment-manager order, open first and closed second.
        val (open, closed) = waitFor("the poll pages") {
            fragments(dashboard.supportFragmentManager).filterIsInstance<PollFragment>().filter { it.view != null }
                .takeIf { it.size == 2 }
        }
        // open polls of Hindi and Lucknow (or no city), newest first; the Marathi poll of Pune is not there
        val openTexts = waitFor("the open polls") { texts(open.requireView()).takeIf { "Who wins the state league?" in it } }
        // indexOf returns -1 for a missing text. The range check therefore requires the metro poll
        // to be present and listed before the league poll.
        assertTrue(openTexts.toString(), openTexts.indexOf("Should Lucknow get a second metro line?") in 0 until openTexts.indexOf("Who wins the state league?"))
        assertFalse("Should Pune get more buses?" in openTexts)
        assertFalse("Did you like the festival lights?" in openTexts)
        val closedTexts = waitFor("the closed polls") { texts(closed.requireView()).takeIf { "Did you like the festival lights?" in it } }
        assertFalse("Should Lucknow get a second metro line?" in closedTexts)
        // The closed metro-free list must show both result percentages.
        assertTrue(closedTexts.toString(), "85.7%" in closedTexts && "14.3%" in closedTexts)

        // a vote for "No" on the metro poll: every option turns to its result, the voted one gets the tick
        val metro = open.requireView().findViewById<RecyclerView>(R.id.recyclerView).rowShowing("Should Lucknow get a second metro line?")!!
        // Votes by clicking the option labelled "No".
        withText(metro, "No")!!.performClick()
        idle()
        fun optionRows(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }
        // An option counts as ticked when its selected_option_img is visible. The title is read
        // from pr_option_title.
        fun ticked(list: RecyclerView) = optionRows(list).filter { it.findViewById<View>(R.id.selected_option_img).visibility == View.VISIBLE }
            .map { it.findViewById<TextView>(R.id.pr_option_title).text.toString() }
        val options = metro.findViewById<RecyclerView>(R.id.poll_option_recyclerview)
        assertEquals(listOf("Yes", "No", "Not sure"), optionRows(options).map { it.findViewById<TextView>(R.id.pr_option_title).text.toString() })
        // After a vote, all three option_title views are gone and only the results remain.
        assertEquals(listOf(View.GONE, View.GONE, View.GONE), optionRows(options).map { it.findViewById<View>(R.id.option_title).visibility })
        assertEquals(listOf("No"), ticked(options))
        // once per user: a further tap on the poll takes no second vote
        optionRows(options)[0].findViewById<View>(R.id.option_title).performClick()
        // Lets the second tap's work finish before checking that the tick has not moved.
        idle()
        assertEquals(listOf("No"), ticked(options))
        // Polls the server until poll 1 reports the user's vote with option id 12.
        val recorded = waitFor("the vote on the server") { pollOnServer(1).takeIf { it.myVote?.pollOptionId == 12 } }
        // The per-option totals after the vote, in option order.
        assertEquals(listOf(10, 5, 1), recorded.pollOptions.map { (it as PollItem.PollOption).totalVotes })
        // the tab shows the vote's answer: the new counts (10, 5 and 1 of 16)
        val newCounts = listOf("Yes" to "62.5%", "No" to "31.2%", "Not sure" to "6.2%")
        fun counts(list: RecyclerView) = optionRows(list).map {
            it.findViewById<TextView>(R.id.pr_option_title).text.toString() to it.findViewById<TextView>(R.id.vote_percent).text.toString() }
        // Looks the row up again on every try, because the list may rebind its rows when the new
        // data arrives.
        waitFor("the new counts in the tab") {
            open.requireView().findViewById<RecyclerView>(R.id.recyclerView).rowShowing("Should Lucknow get a second metro line?")
                ?.findViewById<RecyclerView>(R.id.poll_option_recyclerview)?.takeIf { counts(it) == newCounts && ticked(it) == listOf("No") }
        }

        // PollActivity by id shows that poll with the server's new counts and the vote
        val singleScreen = dashboardScreen.opens(PollActivity::class.java, Intent(app, PollActivity::class.java).putExtra("pid", 1))
        // Opened over the dashboard with the extra "pid" = 1.
        val single = singleScreen.get()
        waitFor("poll 1") { texts(single.window.decorView).takeIf { "Should Lucknow get a second metro line?" in it } }
        // The single-poll screen must show the same counts and tick as the tab, read from the
        // server rather than from the tab.
        assertEquals(newCounts, counts(single.findViewById(R.id.poll_option_recyclerview)))
        assertEquals(listOf("No"), ticked(single.findViewById(R.id.poll_option_recyclerview)))

        // sharing: the share card image (GetShareCardQuery) with the question and the poll's short link, to WhatsApp
        startedIntents()
        // The intent queue was drained just before this click, so the next started activity comes
        // from the share.
        single.findViewById<View>(R.id.poll_share_layout).performClick()
        val share = waitFor("the poll share") { shadowOf(app).nextStartedActivity }
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("com.whatsapp", share.`package`)
        val text = share.getStringExtra(Intent.EXTRA_TEXT)!!
        // The text is the question, then a line break, then "Vote now: " followed by the short
        // link.
        assertTrue(text, text.startsWith("Should Lucknow get a second metro line?\nVote now: https://awaaz.page.link/"))
        // Resolves the short link back to its long link, which must be the stub's page for poll 1.
        assertEquals("http://127.0.0.1:8080/poll/1", deepLinkOf(text.substringAfter("Vote now: ")))
        // A content scheme means the image is handed over through a content provider, not as a
        // file path.
        assertEquals("content", (share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))!!.scheme)

        // PollActivity without an id shows the default list
        singleScreen.closed()
        // After PollActivity closes, the dashboard controller is brought back before another
        // activity opens over it.
        dashboardScreen.uncovered()
        // No "pid" extra is given, so the screen shows the default list instead of a single poll.
        val list = dashboardScreen.opens(PollActivity::class.java, Intent(app, PollActivity::class.java)).get()
        val listed = waitFor("the default poll list") { texts(list.window.decorView).takeIf { "Did you like the festival lights?" in it } }
        // The default list contains the closed festival poll but not the open metro poll.
        assertFalse("Should Lucknow get a second metro line?" in listed)
    }

    @Test
    fun aPollsShareSendsTheServersShareCard() {
        // Prefs only; the dashboard is never built, so PollActivity is the sole activity.
        signedUp()
        val single = Robolectric.buildActivity(PollActivity::class.java, Intent(app, PollActivity::class.java).putExtra("pid", 1)).setup().get()
        waitFor("poll 1") { texts(single.window.decorView).takeIf { "Should Lucknow get a second metro line?" in it } }
        startedIntents()
        single.findViewById<View>(R.id.poll_share_layout).performClick()
        val share = waitFor("the poll share") { shadowOf(app).nextStartedActivity }
        // server.url() ends in "/graphql", so removing that suffix yields the base for the stub's
        // share image of poll 1. Pixels are compared, not bytes.
        assertEquals(pixels(URL(server.url().removeSuffix("/graphql") + "/share/poll/1.png").readBytes()), pixels(sent(share)))
    }

    @Test
    fun sharingAPollWithoutAConnectionSaysSoAndSharesNothing() {
        dashboard()
        // Poll 3 is the closed festival poll.
        val single = dashboardScreen.opens(PollActivity::class.java, Intent(app, PollActivity::class.java).putExtra("pid", 3)).get()
        waitFor("poll 3") { texts(single.window.decorView).takeIf { "Did you like the festival lights?" in it } }
        // Stopped after the poll has loaded, so only the share's fetch fails.
        server.stop()
        startedIntents()
        single.findViewById<View>(R.id.poll_share_layout).performClick()
        // The toast must carry this exact text.
        waitFor("the toast") { ShadowToast.getTextOfLatestToast()?.takeIf { it == "No internet connection" } }
        idle()
        // After idling, no share intent was started.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    // ---- Report abuse and story info -----------------------------------------------------------

    @Test
    fun reportMenuReportsAStoryInfoShowsItsTextAndDisclaimerOpensTheWebPage() {
        val dashboard = dashboard()
        val row = cityFeedStory(dashboard, "Assembly session opens in Lucknow")

        // Opens the story's overflow menu; its items are then picked by title.
        row.findViewById<View>(R.id.pop_up_menu).performClick()
        clickPopupItem("Report")
        val sheet = waitFor("the report sheet") { reportSheet(dashboard) }
        // Waits until the adapter has items and rows are laid out, so texts() reads real rows.
        val reasons = waitFor("the reasons") {
            sheet.requireView().findViewById<RecyclerView>(R.id.bottomSheetRecyclerView).takeIf { (it.adapter?.itemCount ?: 0) > 0 && it.childCount > 0 }
        }
        // The reasons come from the server in this order. One of them is not in English.
        assertEquals(listOf("Spam", "Violence", "Fake news", "अश्लील सामग्री"), texts(reasons))
        reasons.rowShowing("Fake news")!!.performClick()
        // Submits the selected "Fake news" reason.
        sheet.requireView().findViewById<View>(R.id.submit).performClick()
        waitFor("the report's answer") { ShadowToast.getTextOfLatestToast()?.takeIf { it == "Thank you, your report has been sent" } }
        // The sheet counts as closed when its dialog is null or no longer showing.
        waitFor("the sheet to close") { sheet.takeIf { it.dialog?.isShowing != true } }

        // story info: a long press shows the story's title and text
        row.performLongClick()
        // The info sheet is a new ReportAbuseBottomSheet instance, told apart from the report
        // sheet by identity.
        val info = waitFor("the info sheet") { reportSheet(dashboard)?.takeIf { it !== sheet } }
        assertEquals("Assembly session opens in Lucknow", info.requireView().findViewById<TextView>(R.id.storyTitle).text.toString())
        // The description shows the story's text.
        assertEquals("The budget session began today.", info.requireView().findViewById<TextView>(R.id.storyDescription).text.toString())
        // and for a story without text, its title alone
        info.dismiss()
        // Finding the second story switches the pager to Lucknow again if it has moved.
        cityFeedStory(dashboard, "Festival preparations in Lucknow").performLongClick()
        val bare = waitFor("the second info sheet") { reportSheet(dashboard)?.takeIf { it !== info } }
        assertEquals("Festival preparations in Lucknow", bare.requireView().findViewById<TextView>(R.id.storyTitle).text.toString())
        // A story without text gets an empty description rather than a hidden or placeholder one.
        assertEquals("", bare.requireView().findViewById<TextView>(R.id.storyDescription).text.toString())
        bare.dismiss()

        // the disclaimer opens the configured page in WebViewActivity
        startedIntents()
        // The same row's menu; the earlier intents were drained just before.
        row.findViewById<View>(R.id.pop_up_menu).performClick()
        clickPopupItem("Disclaimer")
        val web = waitFor("the web page") { shadowOf(app).nextStartedActivity }
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        // The page URL is passed in the "url" extra and the title in "title".
        assertEquals("http://127.0.0.1:8080/disclaimer", web.getStringExtra("url"))
        assertEquals("Disclaimer", web.getStringExtra("title"))
    }

    @Test
    fun aReportTheServerDoesNotTakeShowsNoThanks() {
        val dashboard = dashboard()
        val row = cityFeedStory(dashboard, "Assembly session opens in Lucknow")
        row.findViewById<View>(R.id.pop_up_menu).performClick()
        clickPopupItem("Report")
        // Picks the first report sheet shown; there is no earlier one in this test.
        val sheet = waitFor("the report sheet") { reportSheet(dashboard) }
        val reasons = waitFor("the reasons") {
            sheet.requireView().findViewById<RecyclerView>(R.id.bottomSheetRecyclerView).takeIf { it.childCount > 0 }
        }
        reasons.rowShowing("Spam")!!.performClick()
        // Stopped after the reasons have loaded, so only the submit request fails.
        server.stop()
        sheet.requireView().findViewById<View>(R.id.submit).performClick()
        // The sheet closes even though the report failed.
        waitFor("the sheet to close") { sheet.takeIf { it.dialog?.isShowing != true } }
        // No toast at all: the thanks appears only when the server accepts the report.
        assertNull(ShadowToast.getTextOfLatestToast())

        // error path: while the reasons can't load, submit sends nothing and the sheet stays
        row.findViewById<View>(R.id.pop_up_menu).performClick()
        clickPopupItem("Report")
        // A new sheet opened while the server is down, so its reasons never load.
        val unloaded = waitFor("the second report sheet") { reportSheet(dashboard)?.takeIf { it !== sheet } }
        unloaded.requireView().findViewById<View>(R.id.submit).performClick()
        // Gives the sheet 500 ms to react. With no reason loaded, the dialog must still be
        // showing.
        idle(500)
        assertTrue(unloaded.dialog!!.isShowing)
    }

    // ---- Share ---------------------------------------------------------------------------------

    @Test
    fun storyAndHomeMenuShareButtonsStartTheShareIntentsWithTheComposedTextAndLink() {
        val dashboard = dashboard()
        val row = cityFeedStory(dashboard, "Assembly session opens in Lucknow")
        // Drains intents so the first share button's chooser is the next one in the queue.
        startedIntents()

        // the story's share button: the system chooser with the story link
        row.findViewById<View>(R.id.generalShare).performClick()
        val chooser = waitFor("the chooser") { shadowOf(app).nextStartedActivity }
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the actual ACTION_SEND intent in EXTRA_INTENT.
        val sent = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertEquals("text/plain", sent.type)
        // The plain share text starts with a line break followed by the story link.
        assertEquals("\nWatch this story on Awaaz: http://127.0.0.1:8080/story/1", sent.getStringExtra(Intent.EXTRA_TEXT))

        // the story's WhatsApp button: its thumbnail with "*Location - Title*" and the link, to WhatsApp
        row.findViewById<View>(R.id.whatsAppShare).performClick()
        // Each share click's intent is read straight after the click, so no drain is needed
        // between them.
        val whatsApp = waitFor("the WhatsApp share") { shadowOf(app).nextStartedActivity }
        assertEquals(Intent.ACTION_SEND, whatsApp.action)
        assertEquals("com.whatsapp", whatsApp.`package`)
        // The WhatsApp text is the location and title in asterisks, a blank line, then the link.
        assertEquals("*Lucknow - Assembly session opens in Lucknow* \n\nWatch this story on Awaaz: http://127.0.0.1:8080/story/1",
            whatsApp.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals("content", whatsApp.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.scheme)

        // the reporter page (from the story's reporter area): the reporter's share picture, profile and app links
        row.findViewById<View>(R.id.reporterLayout).performClick()
        // The click only queues the intent. opens() then starts ReporterActivity from it over the
        // dashboard.
        val toReporter = waitFor("the reporter page") { shadowOf(app).nextStartedActivity }
        val reporterScreen = dashboardScreen.opens(ReporterActivity::class.java, toReporter)
        val reporter = reporterScreen.get()
        waitFor("the reporter") { texts(reporter.window.decorView).takeIf { "Ramesh Kumar" in it } }
        // Drains whatever queued while the reporter page opened.
        startedIntents()
        reporter.findViewById<View>(R.id.whatsAppShare).performClick()
        val profile = waitFor("the reporter share") { shadowOf(app).nextStartedActivity }
        assertEquals("com.whatsapp", profile.`package`)
        // The reporter share holds the profile link and the app link on two lines.
        assertEquals("Follow Ramesh Kumar on Awaaz: http://127.0.0.1:8080/reporter/ramesh\nGet the app: http://127.0.0.1:8080/app",
            profile.getStringExtra(Intent.EXTRA_TEXT))

        // back on the dashboard, the home menu's WhatsApp item: the app's share picture with the app link
        reporterScreen.closed()
        dashboardScreen.uncovered()
        // Fires the options-menu item through the shadow, as a toolbar tap would.
        shadowOf(dashboard).clickMenuItem(R.id.whatsAppShare)
        val appShare = waitFor("the app share") { shadowOf(app).nextStartedActivity }
        assertEquals(Intent.ACTION_SEND, appShare.action)
        assertEquals("com.whatsapp", appShare.`package`)
        assertEquals("Get local news on Awaaz: http://127.0.0.1:8080/app", appShare.getStringExtra(Intent.EXTRA_TEXT))

        // settings (from the home menu): invite is the chooser with the app link; share sends the downloaded APK by ShareIt
        shadowOf(dashboard).clickMenuItem(R.id.settings)
        val toSettings = waitFor("settings") { shadowOf(app).nextStartedActivity }
        // Started from the captured intent, over the dashboard.
        val settings = dashboardScreen.opens(SettingsActivity::class.java, toSettings).get()
        settings.findViewById<View>(R.id.invite).performClick()
        val invite = waitFor("the invite") { shadowOf(app).nextStartedActivity }
        // Invite goes through the system chooser, with the app link in the wrapped intent's text.
        assertEquals(Intent.ACTION_CHOOSER, invite.action)
        assertEquals("Get local news on Awaaz: http://127.0.0.1:8080/app",
            invite.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        // Registers a package with this name so the settings share finds the target app installed.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.lenovo.anyshare.gps" })
        // Writes a few placeholder bytes so the APK file exists before share is pressed.
        downloadedApk().writeBytes(byteArrayOf(80, 75, 3, 4))
        settings.findViewById<View>(R.id.share).performClick()
        // Share opens a dialog; this picks its ShareIt file option.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.shareItShareFile).performClick()
        val apk = waitFor("the APK share") { shadowOf(app).nextStartedActivity }
        assertEquals(Intent.ACTION_SEND, apk.action)
        assertEquals("com.lenovo.anyshare.gps", apk.`package`)
        // Sent with the APK MIME type, and the stream URI must end with the APK's file name.
        assertEquals("application/vnd.android.package-archive", apk.type)
        assertTrue(apk.getParcelableExtra<Uri>(Intent.EXTRA_STREAM).toString(),
            apk.getParcelableExtra<Uri>(Intent.EXTRA_STREAM).toString().endsWith("/app-release.apk"))
    }

    @Test
    fun theStoryPopupHasOneShareRowThatSendsTheStory() {
        val dashboard = dashboard()
        val pager = waitFor("the home pages") { viewPager(dashboard.window.decorView) }
        // Switches to the state page this time, where rows carry the location prefix in their
        // text.
        pager.currentItem = (0 until pager.adapter!!.count).first { pager.adapter!!.getPageTitle(it) == "Uttar Pradesh" }
        val row = waitFor("the state feed's story") {
            // Takes the first NewsFeedFragment that has a view, and searches its laid-out rows
            // only.
            fragments(dashboard.supportFragmentManager).filterIsInstance<NewsFeedFragment>().firstOrNull { it.view != null }
                ?.requireView()?.findViewById<RecyclerView>(R.id.recyclerView)?.let { list -> (0 until list.childCount).map { list.getChildAt(it) } }
                ?.firstOrNull { withText(it, "Lucknow - Assembly session opens in Lucknow") != null }
        }
        startedIntents()
        row.findViewById<View>(R.id.pop_up_menu).performClick()
        val list = popupList()
        // The state feed's popup holds exactly these three items, in this order.
        assertEquals(listOf("Share", "Report", "Disclaimer"), (0 until list.adapter.count).map { list.adapter.getItem(it).toString() })
        clickPopupItem("Share")
        val share = waitFor("the story share") { shadowOf(app).nextStartedActivity }
        assertEquals("com.whatsapp", share.`package`)
        // The popup's Share sends the same WhatsApp text as the city feed's WhatsApp button.
        assertEquals("*Lucknow - Assembly session opens in Lucknow* \n\nWatch this story on Awaaz: http://127.0.0.1:8080/story/1",
            share.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun theAppShareInMarathiSendsTheMarathiSharePicture() {
        // Replaces chooseLucknow with a Pune and Marathi choice, written before the dashboard is
        // built.
        val dashboard = dashboard {
            PrefsHelper.putString(it, "state_name", "Maharashtra")
            PrefsHelper.putInt(it, "state_id", 2)
            PrefsHelper.putString(it, "city_name", "Pune")
            PrefsHelper.putInt(it, "city_id", 21)
            PrefsHelper.putString(it, "locale", "mr")
            PrefsHelper.putInt(it, "locale_id", 2)
        }
        startedIntents()
        shadowOf(dashboard).clickMenuItem(R.id.whatsAppShare)
        val share = waitFor("the app share") { shadowOf(app).nextStartedActivity }
        val picture = sent(share)
        // Compared byte for byte with the bundled asset, unlike the pixel checks used for server
        // images.
        assertArrayEquals(app.assets.open("share_mr.webp").use { it.readBytes() }, picture)
    }

    @Test
    fun aStorysWhatsAppShareInTheCityFeedSendsTheStorysServedPicture() {
        val dashboard = dashboard()
        val row = cityFeedStory(dashboard, "Assembly session opens in Lucknow")
        startedIntents()
        row.findViewById<View>(R.id.whatsAppShare).performClick()
        val share = waitFor("the WhatsApp share") { shadowOf(app).nextStartedActivity }
        // The story's served image is compared by pixels with the file that was sent.
        assertEquals(pixels(URL(server.url().removeSuffix("/graphql") + "/media/news/1_c.jpg").readBytes()), pixels(sent(share)))
    }

    @Test
    fun sharingTheAppBeforeItsApkIsDownloadedStartsTheDownloadInstead() {
        val dashboard = dashboard()
        shadowOf(dashboard).clickMenuItem(R.id.settings)
        // Reads the settings intent without waiting, so the menu click must queue it
        // synchronously.
        val settings = dashboardScreen.opens(SettingsActivity::class.java, shadowOf(app).nextStartedActivity).get()
        startedIntents()
        settings.findViewById<View>(R.id.share).performClick()
        // Picks the dialog's WhatsApp file option while no APK has been written.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.whatsAppShareFile).performClick()
        idle(300)
        // The toast is the only response; no share starts.
        assertEquals("Please wait while file is downloading", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).nextStartedActivity)
        // downloadedApk() creates only the parent folders, so the file's absence shows that no
        // download finished during the test.
        assertFalse(downloadedApk().exists())
    }

    /**
     * The APK's expected place under external downloads. The also block creates the "apk" folder
     * as a side effect so that writeBytes can succeed.
     */
    private fun downloadedApk() = File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "apk/app-release.apk")
        .also { it.parentFile!!.mkdirs() }
}
