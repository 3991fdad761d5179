/*
 * Drives a first run end to end under Robolectric against a StubServer whose URL is saved as the
 * app's server address before any screen starts. Screens are advanced by hand. Each step waits
 * until the current activity has asked to start the next one, then builds that activity from the
 * captured intent, pausing, stopping or destroying the previous one as a device would. The test
 * checks that a token is stored, that choosing a state and a city saves their ids, and that the
 * relaunched launcher reaches the dashboard, whose city tab shows that city's stories.
 */
package get.awaaz.live

import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import get.awaaz.live.di.AppModule
import get.awaaz.live.stub.server.StubServer
import get.awaaz.live.tracking.PrefsHelper
import get.awaaz.live.views.activities.DashboardActivity
import get.awaaz.live.views.activities.LauncherActivity
import get.awaaz.live.views.activities.LocationChooserActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A first run, from the launcher through the location chooser to the home feed. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private lateinit var server: StubServer
    private lateinit var app: Application

    @Before
    fun setUp() {
        server = StubServer.start(0)
        app = RuntimeEnvironment.getApplication() as Application
        // This is saved in setUp, before the launcher is built, so the server address is in the
        // prefs from the first screen on.
        PrefsHelper.putString(app, AppModule.SERVER_URL_KEY, server.url())
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Unlike the shared texts helper, this one does not skip hidden views, so a text counts even
     * while it sits in an invisible view.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * A depth-first search that returns the first ViewPager with an adapter set. A pager without
     * an adapter is passed over, so waiting on this succeeds only once the pages are set up.
     */
    private fun viewPagerIn(view: View): ViewPager? = when (view) {
        is ViewPager -> view.takeIf { it.adapter != null }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { viewPagerIn(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Only the rows the list has laid out as children are searched, so an item outside the
     * laid-out range is not found.
     */
    private fun RecyclerView.itemShowing(text: String): View? =
        (0 until childCount).map { getChildAt(it) }.firstOrNull { text in texts(it) }

    @Test
    fun firstRunGetsTokenChoosesStateAndCityAndShowsTheCityFeed() {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup()
        val toChooser = waitFor("the location chooser") { started(launcher.get(), LocationChooserActivity::class.java) }
        assertFalse(PrefsHelper.getString(app, "token").isNullOrEmpty())

        val chooserScreen = launcher.opens(LocationChooserActivity::class.java, toChooser)
        val chooser = chooserScreen.get()
        waitFor("the featured states") {
            chooser.findViewById<RecyclerView>(R.id.recyclerView).itemShowing("Uttar Pradesh")
        }.performClick()
        waitFor("the state's cities") {
            // the city page's list: the state page (with the same ids) stays hidden under it
            chooser.supportFragmentManager.fragments.last().requireView().findViewById<RecyclerView>(R.id.recyclerView).itemShowing("Lucknow")
        }.performClick()
        chooser.findViewById<View>(R.id.next).performClick()
        // These are the same ids that chooseLucknow stores for Lucknow and Uttar Pradesh.
        assertEquals(11, PrefsHelper.getInt(app, "city_id", 0))
        assertEquals(1, PrefsHelper.getInt(app, "state_id", 0))

        // the launcher, started again with CLEAR_TASK, routes on from what is saved
        val back = waitFor("the launcher") { started(chooser, LauncherActivity::class.java) }
        // The CLEAR_TASK start ends both earlier screens, so the chooser and the first launcher
        // are destroyed before the new launcher is built from the captured intent.
        chooserScreen.closed()
        launcher.destroy()
        val again = Robolectric.buildActivity(LauncherActivity::class.java, back).setup()
        val toDashboard = waitFor("the dashboard") { started(again.get(), DashboardActivity::class.java) }

        val dashboard = again.opens(DashboardActivity::class.java, toDashboard).get()
        // the home tab opens on "Your feed"; the city's page is the tab named after the city
        val pager = waitFor("the home pages") { viewPagerIn(dashboard.window.decorView) }
        // Selects the page whose title equals the city name. first throws if no page has that
        // title, which fails the test.
        pager.currentItem = (0 until pager.adapter!!.count).first { pager.adapter!!.getPageTitle(it) == "Lucknow" }
        val shown = waitFor("the city's stories") {
            texts(dashboard.window.decorView).takeIf { "Assembly session opens in Lucknow" in it }
        }
        // The other city's story must be absent. The whole text list becomes the failure message,
        // so a failure shows what was on screen.
        assertFalse(shown.toString(), "Kanpur wins the district cricket final" in shown)
    }
}
