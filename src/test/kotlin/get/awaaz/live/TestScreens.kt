package get.awaaz.live

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import get.awaaz.live.views.activities.LauncherActivity
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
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
