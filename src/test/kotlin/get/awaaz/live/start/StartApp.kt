package get.awaaz.live.start

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import get.awaaz.live.di.AppModule
import get.awaaz.live.opens
import get.awaaz.live.stub.server.StubServer
import get.awaaz.live.tracking.PrefsHelper
import get.awaaz.live.views.activities.LauncherActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The start (README): the host's part only. Robolectric is the host; this starts the server
 * stand-in, points the app at it, launches LauncherActivity through the app's own Application,
 * follows every screen the app opens on a first run, then prints the screen it reaches and writes
 * target/start-screen.png. Not a test: run it by name (-Dtest=StartApp).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val server = StubServer.start(0)
        println("server stand-in: ${server.url()}")
        val app = RuntimeEnvironment.getApplication() as Application
        PrefsHelper.putString(app, AppModule.SERVER_URL_KEY, server.url())

        // the screens of the task, the top one last
        val task = mutableListOf<ActivityController<out Activity>>(Robolectric.buildActivity(LauncherActivity::class.java).setup())
        var screen: Activity = task.last().get()
        var quiet = 0
        while (quiet < 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
            val next = shadowOf(screen).nextStartedActivity
            if (next == null) {
                quiet++
            } else {
                quiet = 0
                val target = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
                // as Android does: the screen left behind is stopped, and a CLEAR_TASK start destroys the task
                val opened = task.last().opens(target, next)
                if (next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) {
                    task.forEach { it.destroy() }
                    task.clear()
                }
                task += opened
                screen = opened.get()
            }
        }

        val root = screen.window.decorView
        println("screen: ${screen.javaClass.name}")
        println("texts: ${texts(root).filter { it.isNotBlank() }}")
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/start-screen.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("picture: ${png.absolutePath}")
        server.stop()
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
