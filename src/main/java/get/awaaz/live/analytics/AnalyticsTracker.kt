package get.awaaz.live.analytics

import android.content.Context
import com.clevertap.android.sdk.CleverTapAPI
import get.awaaz.live.analytics2.AnalyticsLogger
import java.util.HashMap

/**
 * AnalyticsTracker sends events and profile properties
 * to both analytics systems.
 */
object AnalyticsTracker {

    /**
     * Track Default City with its city and state information
     * */
    fun trackDefaultCity(
        context: Context, cityId: Int, cityName: String, stateId: Int, stateName: String
    ) {
        val map = HashMap<String, Any>()
        // Uses the same key names as the city info EventTracker adds, with ids as strings.
        map["cityid"] = cityId.toString()
        map["cityname"] = cityName
        map["stateid"] = stateId.toString()
        map["statename"] = stateName
        sendEvent(context, "Default City", map)
    }

    fun trackFeedback(context: Context, properties: HashMap<String, Any>) {
        sendEvent(context, "Feedback", properties)
    }

    fun trackFollowing(context: Context, properties: HashMap<String, Any>) {
        sendEvent(context, "Following", properties)
    }

    /**
     * Track Login Event
     * ref : @EventTracker.trackLoginAttempt
     * */
    fun trackLogin(context: Context, properties: HashMap<String, Any>) {
        sendEvent(context, "Login", properties)
    }

    fun trackPollVote(context: Context, properties: HashMap<String, Any>) {
        sendEvent(context, "Poll Vote", properties)
    }

    fun trackLoginSession(context: Context, properties: HashMap<String, Any>) {
        // Shares the "Login" event name with trackLogin; callers tell the two apart by properties
        // such as login_status.
        sendEvent(context, "Login", properties)
    }

    fun trackProfile(context: Context, properties: HashMap<String, Any>) {
        // Version keys are added to the caller's map, so it still carries them after the call.
        properties["App Version Name"] = "1.2.33"
        properties["App Version Code"] = 33
        // If getDefaultInstance returns null this step is skipped, but the same properties still go to
        // AnalyticsLogger.
        CleverTapAPI.getDefaultInstance(context)?.pushProfile(properties)
        // Add Update in Other Analytics
        AnalyticsLogger.logEvent(context, "Profile", properties as HashMap<String, Any?>)
    }

    fun trackRate(context: Context, properties: HashMap<String, Any>) {
        sendEvent(context, "Rate", properties)
    }

    fun trackShare(context: Context, properties: HashMap<String, Any>) {
        sendEvent(context, "Share", properties)
    }

    fun trackScreenTime(context: Context, properties: HashMap<String, Any>) {
        sendEvent(context, "ScreenTime", properties)
    }

    fun trackContentView(context: Context, properties: HashMap<String, Any>) {
        sendEvent(context, "Content View", properties)
    }

    fun trackTabView(context: Context, properties: HashMap<String, Any>) {
        sendEvent(context, "Tab View", properties)
    }

    /**
     * A null result from getDefaultInstance drops the update, and nothing is logged to the other system.
     */
    fun pushProfileProperty(context: Context, key: String, value: String) {
        CleverTapAPI.getDefaultInstance(context)?.addMultiValueForKey(key, value)
    }

    fun removeProfileProperty(context: Context, key: String, value: String) {
        CleverTapAPI.getDefaultInstance(context)?.removeMultiValueForKey(key, value)
    }

    private fun sendEvent(context: Context, eventName: String, hashMap: HashMap<String, Any>) {
        // Every event gets the version keys, written into the caller's map, so they replace any
        // same keys the caller set.
        hashMap["App Version Name"] = "1.2.33"
        hashMap["App Version Code"] = 33
        // Both systems receive the same map, version keys included; a null from getDefaultInstance skips only
        // the first.
        CleverTapAPI.getDefaultInstance(context)?.pushEvent(eventName, hashMap)
        AnalyticsLogger.logEvent(context, eventName, hashMap as HashMap<String, Any?>)
    }
}
