/*
 * Base activity for login screens that runs phone verification through the Truecaller SDK or
 * Account Kit. onCreate injects dependencies, reads the intent extras that describe where login
 * started and which tab or reporter it concerns, sets up the SDK and creates LoginViewModel.
 * Subclasses call startVerification. Success in either flow registers the device through
 * LoginViewModel with the stored FCM token and city id, and every event sent to EventTracker
 * carries the values read from the extras. A Truecaller failure is only recorded in errorType and
 * logged. Subclasses can turn that code into readable text with errorTypeName.
 */
package get.awaaz.live.views.activities

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.facebook.accountkit.AccountKitLoginResult
import com.truecaller.android.sdk.ITrueCallback
import com.truecaller.android.sdk.TrueError
import com.truecaller.android.sdk.TrueProfile
import com.truecaller.android.sdk.TrueSDK
import com.truecaller.android.sdk.TrueSdkScope
import dagger.android.AndroidInjection
import get.awaaz.live.analytics.EventTracker
import get.awaaz.live.analytics2.AnalyticsLogger
import get.awaaz.live.db.dao.UserDao
import get.awaaz.live.di.ViewModelFactory
import get.awaaz.live.enums.AuthCodeGrant
import get.awaaz.live.enums.SignedPayload
import get.awaaz.live.tracking.PhoneLoginLauncher
import get.awaaz.live.tracking.PrefsHelper
import get.awaaz.live.viewmodel.LoginViewModel
import get.awaaz.live.views.helper.LoginHelper
import javax.inject.Inject

abstract class LoginBaseActivity : BaseActivity(), ITrueCallback {

    private val TAG = LoginBaseActivity::class.java.simpleName

    @Inject
    lateinit var userDao: UserDao
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Created at the end of onCreate; the callbacks and onActivityResult use it, so they must not
     * run before then.
     */
    lateinit var loginViewModel: LoginViewModel

    /**
     * Read from preferences only when the first registration needs it; the non-null assertion
     * means the token must already be stored.
     */
    private val fcmToken by lazy { PrefsHelper.getString(this, "fcm_token")!! }
    /**
     * Falls back to 0 when no city id has been stored.
     */
    private val cityId by lazy { PrefsHelper.getInt(this, "city_id", 0) }
    /**
     * Any class can read this code, but only onFailureProfileShared writes it; it stays -1 until a
     * failure arrives.
     */
    var errorType: Int = -1
        private set
    @Suppress("PropertyName")
    protected var login_where = "on_boarding"
    @Suppress("PropertyName")
    protected var tid = ""
    @Suppress("PropertyName")
    protected var tname = ""
    @Suppress("PropertyName")
    protected var rid = ""
    @Suppress("PropertyName")
    protected var rname = ""

    override fun onCreate(savedInstanceState: Bundle?) {

        // Injection has to come before viewModelFactory is read below.
        AndroidInjection.inject(this)

        super.onCreate(savedInstanceState)

        // Extras are read before any login can start, so the very first event already carries
        // them.
        readIntentExtras()            // Read the intent extras

        initTrueCaller()

        // The view model is created last; nothing in onCreate before this line uses it.
        loginViewModel = ViewModelProviders.of(this, viewModelFactory).get(LoginViewModel::class.java)
    }

    private fun readIntentExtras() {
        intent?.let {
            // Each extra replaces its field only when present. For example, an intent with only
            // "s_tab_id" changes tid and leaves login_where as "on_boarding".
            login_where = it.getStringExtra("login_where") ?: login_where
            tid = it.getStringExtra("s_tab_id") ?: tid
            tname = it.getStringExtra("s_tab_name") ?: tname
            rid = it.getStringExtra("s_reporter_id") ?: rid
            rname = it.getStringExtra("s_reporter_name") ?: rname
        }
    }

    private fun initTrueCaller() {
        val trueScope = TrueSdkScope.Builder(this, this)
            .consentMode(4)
            .consentTitleOption(3)
            .footerType(1)
            .build()
        TrueSDK.init(trueScope)
    }

    override fun onSuccessProfileShared(profile: TrueProfile) {
        // The signed profile fields are copied into a SignedPayload for registration, and the
        // login medium is stored as true, which marks a Truecaller login.
        val trueCaller = SignedPayload.newBuilder()
            .setPayload(profile.payload)
            .setSignature(profile.signature)
            .setAlgorithm(profile.signatureAlgorithm)
            .build()

        loginViewModel.registerDeviceWithTrueCaller(fcmToken, cityId, trueCaller)
        AnalyticsLogger.logLogin(this, "TC")
        LoginHelper.setLoginMedium(this, true)
        EventTracker.trackLoginAttempt(this, "TC", "success", login_where, tid, tname, rid, rname)
    }

    override fun onFailureProfileShared(error: TrueError) {
        // The code is kept for subclasses. Choosing a different number sends no event, while any
        // other error is logged as "failure"; in both cases no other login flow is started here.
        errorType = error.errorType
        if (errorType != TrueError.ERROR_TYPE_CONTINUE_WITH_DIFFERENT_NUMBER) {
            EventTracker.trackLoginAttempt(this, "TC", "failure", login_where, tid, tname, rid, rname)
        }
    }

    override fun onVerificationRequired() {
        val trueClient = TrueSDK.getInstance()
        // If the SDK is usable, the profile is requested again; otherwise Account Kit phone login
        // opens.
        when (trueClient.isUsable) {
            true -> TrueSDK.getInstance().getUserProfile(this)
            false -> PhoneLoginLauncher.launchAccountKit(this)
        }
    }

    protected fun errorTypeName(errorType: Int): String {
        // Each listed SDK constant maps to its own name; any other code, including the initial -1,
        // gives "UNKNOWN".
        return when (errorType) {
            TrueError.ERROR_TYPE_TRUESDK_TOO_OLD -> "ERROR_TYPE_TRUESDK_TOO_OLD"
            TrueError.ERROR_TYPE_INTERNAL -> "ERROR_TYPE_INTERNAL"
            TrueError.ERROR_TYPE_USER_DENIED -> "ERROR_TYPE_USER_DENIED"
            TrueError.ERROR_TYPE_UNAUTHORIZED_USER -> "ERROR_TYPE_UNAUTHORIZED_USER"
            TrueError.ERROR_TYPE_UNAUTHORIZED_PARTNER -> "ERROR_TYPE_UNAUTHORIZED_PARTNER"
            TrueError.ERROR_TYPE_NETWORK -> "ERROR_TYPE_NETWORK"
            TrueError.ERROR_TYPE_INVALID_ACCOUNT_STATE -> "ERROR_TYPE_INVALID_ACCOUNT_STATE"
            TrueError.ERROR_TYPE_USER_DENIED_WHILE_LOADING -> "ERROR_TYPE_USER_DENIED_WHILE_LOADING"
            TrueError.ERROR_TYPE_TRUECALLER_CLOSED_UNEXPECTEDLY -> "ERROR_TYPE_TRUECALLER_CLOSED_UNEXPECTEDLY"
            TrueError.ERROR_TYPE_TC_NOT_INSTALLED -> "ERROR_TYPE_TC_NOT_INSTALLED"
            TrueError.ERROR_TYPE_CONTINUE_WITH_DIFFERENT_NUMBER -> "ERROR_TYPE_CONTINUE_WITH_DIFFERENT_NUMBER"
            else -> "UNKNOWN"
        }
    }

    /**
     * Start verification either by SDK login or Account Kit login
     */

    fun startVerification(hasTrueCaller: Boolean) {
        // When the SDK is unusable, takeIf gives null, so a Truecaller request neither sends an
        // event nor opens another flow.
        if (hasTrueCaller) {
            TrueSDK.getInstance()
                .takeIf { it.isUsable }
                ?.let {
                    EventTracker.trackLoginAttempt(this, "TC", "start", login_where, tid, tname, rid, rname)
                    TrueSDK.getInstance().getUserProfile(this)
                }
        } else {
            PhoneLoginLauncher.launchAccountKit(this)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val isAccountKit = requestCode == PhoneLoginLauncher.REQUEST_CODE
        // Every other request code is handed to the Truecaller SDK
        val isTrueCaller = !isAccountKit
        if (isAccountKit) {
            // A result with no data or no "account_kit_log_in_result" extra is ignored.
            data?.let {
                val result = it.getParcelableExtra<AccountKitLoginResult>("account_kit_log_in_result")
                result?.let { loginResult ->
                    when {
                        // Errors and cancellations are both logged as "failure".
                        loginResult.error != null -> {
                            val errorMessage: String = loginResult.error?.errorType!!.message
                            EventTracker.trackLoginAttempt(this, "AK", "failure", login_where, tid, tname, rid, rname)
                        }
                        loginResult.wasCancelled() -> {
                            EventTracker.trackLoginAttempt(this, "AK", "failure", login_where, tid, tname, rid, rname)
                        }
                        else -> if (loginResult.accessToken != null) {
                            val successMessage = "Success: " + loginResult.accessToken?.accountId
                        } else {
                            val token = loginResult.authorizationCode

                            // Only the authorization-code path registers the device. If no code is
                            // present, nothing is registered or logged.
                            if (token != null) {
                                val accountKit = AuthCodeGrant.newBuilder()
                                    .setAuthorizationCode(token)
                                    .build()
                                loginViewModel.registerDevice(fcmToken, cityId, accountKit)
                                AnalyticsLogger.logLogin(this, "AK")
                                // The login medium is stored as false, which marks an Account Kit
                                // login.
                                LoginHelper.setLoginMedium(this, false)
                                EventTracker.trackLoginAttempt(this, "AK", "success", login_where, tid, tname, rid, rname)
                            }
                            val successMessage = String.format("Success:%s...", loginResult.authorizationCode?.substring(0, 10))
                        }
                    }
                }
            }
        } else if (isTrueCaller) {
            // The SDK needs the result so it can finish the profile request and report through the
            // callbacks above.
            TrueSDK.getInstance().onActivityResultObtained(this, resultCode, data)
        }
    }
}
