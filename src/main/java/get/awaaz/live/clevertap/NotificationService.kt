/*
 * Receives Firebase push messages and token updates. Messages that CleverTap recognises as its own
 * are drawn by NotificationBuilder, and new tokens are saved locally and then sent to CleverTap.
 */
package get.awaaz.live.clevertap

import android.os.Bundle
import com.clevertap.android.sdk.CleverTapAPI
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import get.awaaz.live.tracking.PrefsHelper
import java.util.concurrent.ExecutionException

class NotificationService : FirebaseMessagingService() {
    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)

        try {
            // The data map is copied into a Bundle as strings; a message with no data, or one not
            // from CleverTap, shows nothing.
            if (message.data.isNotEmpty()) {
                    val extras: Bundle = Bundle()
                for (entry: Map.Entry<String, String?> in message.data) {
                    extras.putString(entry.key, entry.value)
                }

                val info = CleverTapAPI.getNotificationInfo(extras)
                val createNotification: Boolean = info.fromCleverTap
                if (createNotification) {
                    val notificationBuilder = NotificationBuilder()
                    notificationBuilder.showNotification(applicationContext, applicationContext.packageName, extras)
                }
            }
        } catch (e: InterruptedException) {
            e.printStackTrace()
        } catch (e: ExecutionException) {
            e.printStackTrace()
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        PrefsHelper.putString(this, "fcm_token", token)
        pushTokenToCleverTap(token)
    }

    fun pushTokenToCleverTap(newToken: String) {
        // getDefaultInstance may return null, and then nothing is sent, although the token was
        // already saved.
        val clevertapDefaultInstance = CleverTapAPI.getDefaultInstance(this)
        clevertapDefaultInstance?.pushFcmRegistrationId(newToken, true)
    }
}
