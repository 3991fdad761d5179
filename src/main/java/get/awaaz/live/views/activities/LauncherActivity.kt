/*
 * Decides where the app goes at launch and, when no city is saved, plays a splash loop while it
 * collects the FCM token and a signup token. onCreate sends the user straight on when the config
 * version check passes or a city is saved. Otherwise the Lottie animation's end callback re-checks
 * the stored fcm_token, token and city_id on each pass and replays until they are ready.
 * registerFcmToken and requestSignupToken fill those preferences asynchronously, and
 * signupInFlight stops later passes from sending a second signup mutation. Routing ends in
 * UpdateActivity, the location chooser, login or the dashboard.
 */
package get.awaaz.live.views.activities

import android.animation.Animator
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.iid.FirebaseInstanceId
import dagger.android.AndroidInjection
import get.awaaz.live.R
import get.awaaz.live.SignupMutation
import get.awaaz.live.clevertap.NotificationService
import get.awaaz.live.db.dao.UserDao
import get.awaaz.live.tracking.AppUtils
import get.awaaz.live.tracking.PrefsHelper
import get.awaaz.live.config.ConfigProvider
import get.awaaz.live.views.helper.LoginHelper
import get.awaaz.live.views.helper.Navigator
import java.util.concurrent.Executors
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_launcher.*

class LauncherActivity : BaseActivity() {
    @Inject
    lateinit var userDao: UserDao
    @Inject
    lateinit var apolloClient: ApolloClient
    // Extras of the launching intent, forwarded to the dashboard; it stays null when there were
    // none.
    private var intentExtras: Bundle? = null
    // It is read on the main thread by the animation listener and may be cleared from the Apollo
    // callback thread, and @Volatile makes that write visible across threads.
    @Volatile
    private var signupInFlight = false

    private fun playSplashAnimation() {
        // The token request starts before the listener is attached, so an early animation end may
        // already find fcm_token stored.
        registerFcmToken()
        lottieAnimation.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) = Unit

            override fun onAnimationEnd(animation: Animator) {
                // Each pass checks in order: with fcm_token stored but no token, the animation
                // replays and a signup request starts if none is pending, and a later pass after
                // the token is saved moves on to routing.
                if (TextUtils.isEmpty(PrefsHelper.getString(this@LauncherActivity, "fcm_token"))) {
                    lottieAnimation.playAnimation()
                } else if (TextUtils.isEmpty(PrefsHelper.getString(this@LauncherActivity, "token"))) {
                    lottieAnimation.playAnimation()
                    if (!signupInFlight) {
                        requestSignupToken()
                    }
                } else if (ConfigProvider.getConfig().minSupportedVersion > 33) {
                    openNextScreen(true)
                } else if (PrefsHelper.getInt(this@LauncherActivity, "city_id", 0) == 0) {
                    Navigator.openLocationChooser(
                        this@LauncherActivity,
                        true,
                        "on_boarding"
                    )
                } else {
                    openNextScreen(false)
                }
            }

            override fun onAnimationCancel(animation: Animator) = Unit

            override fun onAnimationStart(animation: Animator) = Unit
        })
    }

    private fun registerFcmToken() {
        FirebaseInstanceId.getInstance().instanceId.addOnCompleteListener(OnCompleteListener { task ->
            if (!task.isSuccessful) {
                // On failure no token is saved, so the splash keeps replaying.
                return@OnCompleteListener
            }
            val token = task.result!!.token
            PrefsHelper.putString(this, "fcm_token", token)
            NotificationService().pushTokenToCleverTap(token)
        })
        // The advertising id is fetched off the main thread only while none is stored.
        if (TextUtils.isEmpty(PrefsHelper.getString(this, "GAID"))) {
            val executor = Executors.newSingleThreadExecutor()
            executor.submit(Runnable {
                AppUtils.storeAdvertisingId(this)
            })
            // shutdown lets the submitted task finish and then lets the single thread exit.
            executor.shutdown()
        }
    }

    private fun requestSignupToken() {
        // Set before enqueueing so the next animation pass does not request again.
        signupInFlight = true
        val fcmToken = PrefsHelper.getString(this, "fcm_token")
        // fcm_token is non-empty here, since playSplashAnimation reaches this only after its
        // fcm_token check passes.
        val signupToken = SignupMutation.builder().setFcmToken(fcmToken!!).build()
        apolloClient!!.mutate(signupToken).enqueue(object : ApolloCall.Callback<SignupMutation.Data>() {
            override fun onResponse(response: Response<SignupMutation.Data>) {
                // When the response has errors no token is saved, and clearing the flag below lets
                // the next pass retry.
                if (!response.hasErrors()) {
                    val token = response.data()!!.signup.token
                    PrefsHelper.putString(this@LauncherActivity, "token", token)
                }
                signupInFlight = false
            }

            override fun onFailure(e: ApolloException) {
                e.printStackTrace()
                // Clearing the flag lets the next animation pass send a new request.
                signupInFlight = false
            }
        })
    }

    private fun navigateAfterOnboarding() {
        // The login screen opens only when login is enabled and the user has neither completed nor
        // skipped it.
        if (ConfigProvider.getConfig().isLoginEnabled) {
            if (!LoginHelper.isLoginCompleted(this) && !LoginHelper.isSkipLogin(this)) {
                Navigator.openLogin(
                    this,
                    "on_boarding",
                    "",
                    "",
                    "",
                    ""
                )
            } else {
                Navigator.openDashboard(this, false, intentExtras)
            }
        } else {
            Navigator.openDashboard(this, false, intentExtras)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, the usual dagger-android order, so userDao and
        // apolloClient are set early.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        val extras = intent.extras
        if (extras != null) {
            intentExtras = extras
        }
        // This check comes first, so the update screen opens without a layout being set.
        if (ConfigProvider.getConfig().minSupportedVersion > 33) {
            openNextScreen(true)
        } else if (PrefsHelper.getInt(this, "city_id", 0) != 0) {
            setContentView(R.layout.activity_launcher)
            openNextScreen(false)
        } else {
            setContentView(R.layout.activity_launcher)
            // Offline, only the no-internet animation and text are shown, and nothing in this
            // class retries.
            if (AppUtils.isNetworkConnected(this)) {
                lottieAnimation.setAnimation("splash_loader_red.json")
                lottieAnimation.playAnimation()
                playSplashAnimation()
            } else {
                val noInternetTv =
                    findViewById<TextView>(R.id.noInternetTextView)
                noInternetTv.visibility = View.VISIBLE
                lottieAnimation.setAnimation("no_internet.json")
                lottieAnimation.playAnimation()
            }
        }
    }

    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent calls return the newest intent, while intentExtras keeps
        // the extras captured in onCreate.
        setIntent(intent)
    }

    // Passing true opens UpdateActivity, and passing false follows the login or dashboard path.
    private fun openNextScreen(updateError: Boolean) {
        if (updateError) {
            startActivity(Intent(this, UpdateActivity::class.java))
        } else {
            navigateAfterOnboarding()
        }
    }
}
