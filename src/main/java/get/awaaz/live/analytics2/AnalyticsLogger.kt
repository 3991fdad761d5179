/*
 * Sends analytics events to Firebase Analytics and, for some events, to the Facebook App Events
 * logger. Each method builds a Bundle of named parameters and logs it under a fixed or given event
 * name. logLogin sends the same bundle to both services, and logLevelAchieved goes only to
 * Facebook. The share and generic events go only to Firebase. The singleton holds no state, so the
 * methods can be called in any order from anywhere that has a Context.
 */
package get.awaaz.live.analytics2

import android.content.Context
import android.os.Bundle
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics

object AnalyticsLogger {

    fun logLevelAchieved(context: Context) {
        val logger = AppEventsLogger.newLogger(context)
        logger.logEvent("fb_mobile_level_achieved")
    }

    fun logLogin(context: Context, loginMedium: String) {
        val parameters = Bundle()
        parameters.putString("method", loginMedium)

        FirebaseAnalytics.getInstance(context).logEvent("login", parameters)

        val logger = AppEventsLogger.newLogger(context)
        logger.logEvent("login", parameters)
    }

    /**
     * Logs the same "share" event as logShare, with an extra "item_id" parameter.
     */
    fun logShareWithItem(context: Context, shareType: String, shareItemId: String) {
        val parameters = Bundle()
        parameters.putString("share_type", shareType)
        parameters.putString("item_id", shareItemId)

        FirebaseAnalytics.getInstance(context).logEvent("share", parameters)
    }

    fun logShare(context: Context, shareType: String) {
        val parameters = Bundle()
        parameters.putString("share_type", shareType)

        FirebaseAnalytics.getInstance(context).logEvent("share", parameters)
    }

    /**
     * Entries with a null value are dropped, not logged. For example, {"count" to 3, "count2" to
     * 3L, "tag" to null} becomes count=3 as an int and count2="3" as a string, because a Long
     * fails the Int cast. No "tag" key is sent.
     */
    fun logEvent(context: Context, event: String, properties: HashMap<String, Any?>) {
        val parameters = Bundle()
        for (entry in properties) {
            val key = entry.key
            val value = entry.value
            if (value != null) {
                // Int values are logged as numbers, anything else as text
                try {
                    parameters.putInt(key, value as Int)
                } catch (e: ClassCastException) {
                    parameters.putString(key, value.toString())
                } catch (nfe: NumberFormatException) {
                    parameters.putString(key, value.toString())
                }
            }
        }
        FirebaseAnalytics.getInstance(context).logEvent(event, parameters)
    }

}
