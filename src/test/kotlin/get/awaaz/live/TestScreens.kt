package get.awaaz.live

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import get.awaaz.live.tracking.PrefsHelper
import get.awaaz.live.views.activities.LauncherActivity
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * Runs the main looper (animations, posted work) in 100 ms steps until [done] gives a value,
 * sleeping between steps so that the server stand-in's answers can arrive; fails after 300 steps.
 */
fun <T> waitFor(what: String, done: () -> T?): T {
    repeat(300) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        done()?.let { return it }
        Thread.sleep(50)
    }
    fail("timed out waiting for $what")
    throw AssertionError()
}

/** Runs the main looper for [ms] in 100 ms steps, sleeping between steps so that the server stand-in's answers can arrive. */
fun idle(ms: Long = 1500) = repeat((ms / 100).toInt()) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    Thread.sleep(50)
}

/** Scrolls [list] to its last row, as a user reaching the end does, and waits until it holds [rows] rows. */
fun nextPage(list: RecyclerView, rows: Int): RecyclerView {
    list.scrollToPosition(list.adapter!!.itemCount - 1)
    return waitFor("the next page ($rows rows)") { list.takeIf { it.adapter!!.itemCount == rows } }
}

/**
 * The launcher asks for a token each time its animation ends without one, so a slow answer leaves
 * several signups in flight, and each answer replaces the token: waits until all have answered.
 */
fun signupsAnswered(launcher: LauncherActivity) {
    waitFor("the launcher's signups") { launcher.apolloClient.takeIf { it.activeCallsCount() == 0 } }
}

/** Another screen opens over this one: paused and stopped, as on a device. */
fun <T : Activity> ActivityController<T>.covered(): ActivityController<T> = pause().stop()

/**
 * Opens [intent]'s screen over this one as Android does: this one is paused, the new one created,
 * started and resumed, then this one stopped.
 */
fun <T : Activity> ActivityController<*>.opens(target: Class<T>, intent: Intent?): ActivityController<T> {
    pause()
    return Robolectric.buildActivity(target, intent).setup().also { stop() }
}

/** The screen over this one has closed: this one is restarted and resumed. */
fun <T : Activity> ActivityController<T>.uncovered(): ActivityController<T> = restart().resume()

/** This screen finishes, or a CLEAR_TASK start clears it: paused, stopped and destroyed. */
fun <T : Activity> ActivityController<T>.closed(): ActivityController<T> = pause().stop().destroy()

/** The next activity started (from any screen), if it is [target]. */
fun started(from: Activity, target: Class<*>): Intent? =
    shadowOf(from).nextStartedActivity?.takeIf { it.component?.className == target.name }

/** The texts of the visible text views in [view], depth first. */
fun texts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** The prefs CityChooserFragment stores for Lucknow, Uttar Pradesh (Hindi). */
fun chooseLucknow(context: Context) {
    PrefsHelper.putString(context, "state_name", "Uttar Pradesh")
    PrefsHelper.putInt(context, "state_id", 1)
    PrefsHelper.putString(context, "city_name", "Lucknow")
    PrefsHelper.putInt(context, "city_id", 11)
    PrefsHelper.putString(context, "locale", "hi")
    PrefsHelper.putInt(context, "locale_id", 1)
}
