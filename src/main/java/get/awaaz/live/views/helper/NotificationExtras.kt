/*
 * Copies notification extras into a new Bundle, turning string ids into ints and always adding
 * is_notification = true.
 */
package get.awaaz.live.views.helper

import android.os.Bundle

object NotificationExtras {
    fun toNotificationBundle(bundle: Bundle): Bundle {
        val notficationBundle = Bundle()
        // An int id is kept only if it is above 0. A non-blank string id then overrides it, and a
        // non-numeric string makes toInt throw NumberFormatException. For example, {"id": "42"}
        // gives id = 42 and is_notification = true.
        val id = bundle.getInt("id", 0)
        if (id > 0) {
            notficationBundle.putInt("id", id)
        }
        bundle.getString("id")?.takeIf { it.isNotBlank() }?.let {
            notficationBundle.putInt("id", it.toInt())
        }
        bundle.getString("city_id")?.takeIf { it.isNotBlank() }?.let {
            notficationBundle.putInt("city_id", it.toInt())
        }
        bundle.getString("state_id")?.takeIf { it.isNotBlank() }?.let {
            notficationBundle.putInt("state_id", it.toInt())
        }
        bundle.getString("category_id")?.takeIf { it.isNotBlank() }?.let {
            notficationBundle.putInt("category_id", it.toInt())
        }
        notficationBundle.putBoolean("is_notification", true)
        return notficationBundle
    }
}
