package get.awaaz.live.clevertap

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.google.firebase.messaging.FirebaseMessagingService
import get.awaaz.live.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Pushes delivered to NotificationService as FCM delivers them; the posted notification shows the
 * style NotificationBuilder chose from the push's "type".
 */
@RunWith(RobolectricTestRunner::class)
class NotificationBuilderTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /** Delivers one push and returns what it posted (nothing left from earlier pushes). */
    private fun push(vararg data: Pair<String, String>): List<Notification> {
        manager.cancelAll()
        val intent = Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT)
        data.forEach { (key, value) -> intent.putExtra(key, value) }
        Robolectric.buildService(NotificationService::class.java, intent).create().startCommand(0, 1)
        return shadowOf(manager).allNotifications
    }

    private fun cleverTap(type: String?, vararg more: Pair<String, String>) = push(
        *(listOfNotNull("wzrk_pn" to "true", "nt" to "Live", "nm" to "now", "wzrk_cid" to "story",
            type?.let { "type" to it }) + more).toTypedArray()).single()

    private fun Notification.shown(): View = contentView.apply(context, FrameLayout(context))

    private fun View.text(id: Int) = findViewById<TextView>(id)

    @Test
    fun eachPushTypeGetsItsStyle() {
        // not CleverTap's: nothing is posted
        assertEquals(0, push("nt" to "Live", "nm" to "now", "type" to "A").size)

        // A: play-icon layout, title only: the message joins the title, the description is hidden
        val a = cleverTap("A")
        assertEquals(R.layout.notification_collapsed_thumbnail, a.contentView.layoutId)
        assertNull(a.bigContentView)
        assertEquals("story", a.channelId)
        a.shown().run {
            assertEquals("Live now", text(R.id.title).text.toString())
            assertEquals(View.GONE, text(R.id.description).visibility)
            assertEquals(View.GONE, findViewById<View>(R.id.playIcon).visibility)
        }

        // B: the same layout with title and description apart, colours from "tc"/"dc" ('#' optional)
        val b = cleverTap("B", "tc" to "ff0000")
        assertEquals(R.layout.notification_collapsed_thumbnail, b.contentView.layoutId)
        b.shown().run {
            assertEquals("Live", text(R.id.title).text.toString())
            assertEquals("now", text(R.id.description).text.toString())
            assertEquals(View.VISIBLE, text(R.id.description).visibility)
            assertEquals(Color.parseColor("#ff0000"), text(R.id.title).currentTextColor)
            assertEquals(Color.parseColor("#474747"), text(R.id.description).currentTextColor)
        }
        // an empty colour is the default one, not a crash of the push service
        assertEquals(Color.parseColor("#474747"), cleverTap("B", "tc" to "").shown().text(R.id.title).currentTextColor)

        // C: the layout without a play icon, title only
        val c = cleverTap("C")
        assertEquals(R.layout.notification_without_play_collapsed, c.contentView.layoutId)
        assertNull(c.bigContentView)
        assertEquals("Live", c.shown().text(R.id.title).text.toString())

        // any other type, or none: CleverTap's own plain notification, no custom layout
        for (plain in listOf(cleverTap("Z"), cleverTap(null))) {
            assertNull(plain.contentView)
            assertEquals(listOf("Live", "now", "story"), listOf(plain.extras.getString(Notification.EXTRA_TITLE),
                plain.extras.getCharSequence(Notification.EXTRA_TEXT).toString(), plain.channelId))
        }
    }
}
