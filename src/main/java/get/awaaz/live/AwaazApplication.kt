/*
 * Sets up the app's SDKs and dependency injection, and tracks foreground sessions through the
 * process lifecycle. onCreate registers the class as a process lifecycle observer, injects Dagger
 * bindings, then runs each init step. On each start, onAppForeground stamps the session and starts
 * a java.util.Timer whose SessionTimerTask fires at a configured interval and logs an analytics
 * event. On stop, the timer is cancelled and the time since the last tick is saved in preferences,
 * so the next session's first tick waits only for the rest of that interval.
 */
package get.awaaz.live

import android.app.Application
import android.app.NotificationManager
import android.graphics.Color
import android.os.Build
import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.clevertap.android.sdk.CleverTapAPI
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import get.awaaz.live.analytics.EventTracker
import get.awaaz.live.analytics2.AnalyticsLogger
import get.awaaz.live.di.component.DaggerAppComponent
import get.awaaz.live.tracking.PrefsHelper
import get.awaaz.live.config.ConfigProvider
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import javax.inject.Inject

open class AwaazApplication : Application(), HasAndroidInjector, LifecycleObserver {

    /**
     * Non-null while a session timer is scheduled; startSessionTimer and stopSessionTimer test it
     * so neither acts twice in a row.
     */
    private var sessionTimer: SessionTimerTask? = null

    private var timer: Timer? = null

    private var sessionStartTime: Long = 0
    /**
     * Volatile because the timer thread writes it on each tick while the main thread reads it in
     * recordTimeSpent.
     */
    @Volatile
    private var lastResumeTime: Long = 0

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    /**
     * TextUtils.isEmpty is true for null or empty, so an empty soundFile selects the overload
     * without a custom sound; every channel gets maximum importance.
     */
    private fun createNotificationChannel(channelID: String, channelName: CharSequence, channelDescription: String, soundFile: String) {
        if (TextUtils.isEmpty(soundFile))
            CleverTapAPI.createNotificationChannel(this, channelID, channelName, channelDescription, NotificationManager.IMPORTANCE_MAX, true)
        else
            CleverTapAPI.createNotificationChannel(this, channelID, channelName, channelDescription, NotificationManager.IMPORTANCE_MAX, true, soundFile)
    }

    /**
     * The REFRESH_HEADER_* texts are static fields on ClassicsHeader, so assigning them affects
     * every header and is repeated each time a header is built.
     */
    private fun styleRefreshHeader(header: com.scwang.smartrefresh.layout.header.ClassicsHeader) {
        com.scwang.smartrefresh.layout.header.ClassicsHeader.REFRESH_HEADER_PULLING = header.resources.getString(R.string.srl_header_pulling)
        com.scwang.smartrefresh.layout.header.ClassicsHeader.REFRESH_HEADER_REFRESHING = header.resources.getString(R.string.srl_header_refreshing)
        com.scwang.smartrefresh.layout.header.ClassicsHeader.REFRESH_HEADER_RELEASE = header.resources.getString(R.string.srl_header_release)
        com.scwang.smartrefresh.layout.header.ClassicsHeader.REFRESH_HEADER_FINISH = header.resources.getString(R.string.srl_header_finish)
        com.scwang.smartrefresh.layout.header.ClassicsHeader.REFRESH_HEADER_FAILED = header.resources.getString(R.string.srl_header_failed)

        // styling the refresh view here
        header.setEnableLastTime(false)
        header.setAccentColor(Color.parseColor("#ec1e24"))
        header.setArrowResource(R.drawable.ic_arrow_upward)
    }

    private fun initBranch() {
        io.branch.referral.Branch.getAutoInstance(this)
    }

    inner class SessionTimerTask : TimerTask() {

        /**
         * Runs on the Timer's background thread, not the main thread.
         */
        override fun run() {
            AnalyticsLogger.logLevelAchieved(this@AwaazApplication)
            // Restarts the partial-interval clock so recordTimeSpent counts only the time since
            // this tick.
            lastResumeTime = System.currentTimeMillis()
        }
    }

    private fun stopSessionTimer() {
        if (sessionTimer != null) {
            sessionTimer?.cancel()
            sessionTimer = null
            timer?.cancel()
            timer = null
            // Reached only when a timer was running, so a repeated stop does not overwrite the
            // saved value.
            recordTimeSpent()
        }
    }

    private fun recordTimeSpent() {
        val now = System.currentTimeMillis()
        // Time since the last tick or foreground start, which is progress into the current
        // interval; read back by startSessionTimer.
        val diff = now - lastResumeTime
        PrefsHelper.putLong(this, "time_spent", diff)
    }

    private fun initCleverTap() {
        CleverTapAPI.getDefaultInstance(this)?.enableDeviceNetworkInfoReporting(true)
    }

    private fun initFacebook() {
        // What facebook-core's FacebookInitProvider does where library manifests are merged.
        FacebookSdk.sdkInitialize(this)
        FacebookSdk.setIsDebugEnabled(false)
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS)
    }

    private fun initRemoteConfig() {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        remoteConfig.setDefaults(R.xml.default_configs)
        remoteConfig.setConfigSettings(
                com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings.Builder().setDeveloperModeEnabled(false).build())
        // The listener runs whether the fetch succeeds or fails, then activates whatever values
        // have been fetched; the XML defaults apply until then.
        remoteConfig.fetch().addOnCompleteListener { FirebaseRemoteConfig.getInstance().activateFetched() }

        // Notification channels exist only from API 26; each channel uses one string resource for
        // both name and description.
        if (Build.VERSION.SDK_INT >= 26) {

            createNotificationChannel(
                    "default",
                    getString(R.string.default_notification_channel_id),
                    getString(R.string.default_notification_channel_id),
                    "popcorn.ogg")

            createNotificationChannel(
                    "alert",
                    getString(R.string.alert_notification_channel_id),
                    getString(R.string.alert_notification_channel_id),
                    "win.wav")

            createNotificationChannel(
                    "poll",
                    getString(R.string.poll_channel),
                    getString(R.string.poll_channel),
                    "")

            createNotificationChannel(
                    "cityinfo",
                    getString(R.string.city_info_channel),
                    getString(R.string.city_info_channel),
                    "")

            createNotificationChannel(
                    "superfast",
                    getString(R.string.superfast_channel),
                    getString(R.string.superfast_channel),
                    "")

            createNotificationChannel(
                    "story",
                    getString(R.string.story_notification_channel_id),
                    getString(R.string.story_notification_channel_id),
                    "")
        }
    }

    private fun initSmartRefresh() {
        // Registered globally, so each SmartRefreshLayout without its own header gets a
        // ClassicsHeader styled by this lambda.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ ->
            val header = com.scwang.smartrefresh.layout.header.ClassicsHeader(context)
            styleRefreshHeader(header)
            header
        }
    }

    private fun startSessionTimer() {
        if (sessionTimer == null) {

            // Tick period in milliseconds, converted from the minutes value ConfigProvider
            // returns.
            val consiquentTimeSpentMillis = TimeUnit.MINUTES.toMillis(ConfigProvider.getInstance().getTimeSpentIntervalMinutes())
            var remainingTime = consiquentTimeSpentMillis

            val timeSpent = PrefsHelper.getLong(this, "time_spent", 0)

            // Continue the interval that was left unfinished in the previous session
            if (timeSpent != 0L) {
                // Example: with a 10 minute interval and 4 minutes saved, the first tick comes
                // after 6 minutes and then every 10; a saved 12 minutes exceeds the interval and
                // leaves the full 10 minute delay.
                if (timeSpent <= remainingTime) {
                    remainingTime -= timeSpent
                }
            }

            sessionTimer = SessionTimerTask()
            // A new Timer is built on each start because a cancelled java.util.Timer cannot
            // schedule again.
            timer = Timer()
            timer?.scheduleAtFixedRate(sessionTimer,
                    remainingTime, consiquentTimeSpentMillis)
        }
    }

    /**
     * ON_STOP from ProcessLifecycleOwner fires when the whole app leaves the foreground, not for
     * each activity.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    @JvmName("onAppBackgrounded\$app_productionRelease")
    internal fun onAppBackgrounded() {
        stopSessionTimer()
        // Session length runs from the last foreground start to now.
        EventTracker.trackTiming(this, "session_time", sessionStartTime, System.currentTimeMillis())

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    @JvmName("onAppForeground\$app_productionRelease")
    internal fun onAppForeground() {
        sessionStartTime = System.currentTimeMillis()
        // Resetting here means a background before the first tick records only time spent in this
        // session.
        lastResumeTime = System.currentTimeMillis()
        startSessionTimer()
    }

    override fun onCreate() {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        com.clevertap.android.sdk.ActivityLifecycleCallback.register(this)
        super.onCreate()

        // Fills androidInjector; reading that lateinit field before this call would throw.
        DaggerAppComponent.builder()
                .setApplication(this)
                .build().inject(this)

        initSmartRefresh()
        initBranch()
        initRemoteConfig()
        io.fabric.sdk.android.Fabric.with(this, com.crashlytics.android.Crashlytics())

        initCleverTap()

        com.facebook.drawee.backends.pipeline.Fresco.initialize(this)
        initFacebook()
    }
}
