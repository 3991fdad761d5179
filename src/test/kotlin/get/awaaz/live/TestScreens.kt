package get.awaaz.live

import android.os.Looper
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
