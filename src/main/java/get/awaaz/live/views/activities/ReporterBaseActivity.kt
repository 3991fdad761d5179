/*
 * Runs phone-number login through either the Truecaller SDK or Account Kit, then registers the
 * device with the result and records analytics. onCreate injects dependencies, initialises
 * Truecaller and starts observing the stored user. checkLoginStatus chooses a provider, and
 * startVerification falls back to Account Kit when Truecaller is unusable. Truecaller answers
 * through the ITrueCallback overrides and Account Kit through onActivityResult; both hand
 * LoginViewModel a signed payload or authorization code with the stored FCM token and city id. The
 * user observer then marks login completed and either tracks the profile or opens SignupActivity.
 */
package get.awaaz.live.views.activities

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.facebook.accountkit.AccountKitLoginResult
import com.truecaller.android.sdk.ITrueCallback
import com.truecaller.android.sdk.TrueError
import com.truecaller.android.sdk.TrueProfile
import com.truecaller.android.sdk.TrueSDK
import com.truecaller.android.sdk.TrueSdkScope
import dagger.android.AndroidInjection
import get.awaaz.live.analytics.EventTracker
import get.awaaz.live.analytics.LabelFormatter
import get.awaaz.live.analytics2.AnalyticsLogger
import get.awaaz.live.db.dao.UserDao
import get.awaaz.live.db.entity.User
import get.awaaz.live.di.ViewModelFactory
import get.awaaz.live.enums.AuthCodeGrant
import get.awaaz.live.enums.Gender
import get.awaaz.live.enums.SignedPayload
import get.awaaz.live.tracking.PhoneLoginLauncher
import get.awaaz.live.tracking.PrefsHelper
import get.awaaz.live.viewmodel.LoginViewModel
import get.awaaz.live.views.helper.LoginHelper

abstract class ReporterBaseActivity : BaseActivity(), ITrueCallback {

    /**
     * setupViewModel reads this during onCreate, so it must be assigned by then; reading an unset
     * lateinit throws.
     */
    lateinit var viewModelFactory: ViewModelFactory

    lateinit var userDao: UserDao
    lateinit var loginViewModel: LoginViewModel

    var user: User? = null

    /**
     * Read on the first registration and cached for the activity's lifetime; the !! throws if the
     * preference is absent at that moment.
     */
    private val fcmToken by lazy { PrefsHelper.instance.getString(this, "fcm_token")!! }
    /**
     * Falls back to 0 when no city has been stored.
     */
    private val cityId by lazy {
        PrefsHelper.instance.getInt(this, "city_id", 0)
    }

    /**
     * Holds the most recent Truecaller error type; written only by onFailureProfileShared.
     */
    private var errorType = -1
    /**
     * Sent with every login-attempt event; empty unless a subclass assigns it.
     */
    protected var sReporterId: String = ""
    protected var sReporterName: String = ""

    private fun setupViewModel() {
        loginViewModel = ViewModelProviders.of(this, viewModelFactory).get(LoginViewModel::class.java)
        // Null emissions are ignored, so only a stored user can change login state.
        userDao.getUser().observe(this, Observer {
            it?.let { user ->
                this.user = user
                // The first user seen marks login completed and not skipped, so later emissions
                // skip this whole block.
                if (!LoginHelper.isLoginCompleted(this)) {
                    this.updateLoginState(true, false)
                    // A blank first name opens SignupActivity unless LoginHelper reports a login
                    // medium; setLoginMedium gets true after Truecaller and false after Account
                    // Kit.
                    user.firstName.takeIf { it.isNotBlank() }?.let {
                        var gender = Gender.`$UNKNOWN`
                        // Gender stays $UNKNOWN when the stored text is "null"; any other value
                        // must name a Gender constant for valueOf.
                        if (!user.gender.equals("null", true) && Gender.valueOf(user.gender) != Gender.`$UNKNOWN`) {
                            gender = Gender.valueOf(user.gender)
                        }
                        EventTracker.trackUserProfile(this, user.firstName, user.lastName, user.phoneNumber, gender, user.age)
                    } ?: run {
                        if (!LoginHelper.isLoginMedium(this))
                            startActivity(Intent(this, SignupActivity::class.java))
                    }
                }
            }
        })
    }

    private fun initTrueSdk() {
        // This activity is both context and callback, so SDK results arrive in the ITrueCallback
        // overrides below.
        val trueScope = TrueSdkScope.Builder(this, this)
                .consentMode(4)
                .consentTitleOption(3)
                .footerType(1)
                .build()
        TrueSDK.init(trueScope)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 99 is the Account Kit login request; anything else goes to the Truecaller SDK
        if (requestCode == PhoneLoginLauncher.REQUEST_CODE) {
            val loginResult: AccountKitLoginResult? = data?.getParcelableExtra("account_kit_log_in_result")

            // An error and a cancellation are tracked identically as Account Kit failures.
            if (loginResult?.error != null) {
                val toastMessage = loginResult.error?.errorType!!.message
                EventTracker.trackLoginAttempt(this, "AK", "failure", "in_app", LabelFormatter.remapCode(8).toString(), LabelFormatter.getScreenName(8), sReporterId, sReporterName)
            } else if (loginResult?.wasCancelled() == true) {
                EventTracker.trackLoginAttempt(this, "AK", "failure", "in_app", LabelFormatter.remapCode(8).toString(), LabelFormatter.getScreenName(8), sReporterId, sReporterName)
            } else {
                // An access-token result registers nothing and sends no event.
                if (loginResult?.accessToken != null) {
                    val toastMessage =
                            "Success: ${loginResult.accessToken?.accountId}"
                } else {
                    // Without an access token, the authorization code is what registers the device.
                    // Nothing is registered or tracked when it is null.
                    loginResult?.authorizationCode?.run {
                        val authCodeGrant = AuthCodeGrant.newBuilder().apply {
                            setAuthorizationCode(this@run)
                        }.build()
                        loginViewModel.registerDevice(fcmToken, cityId, authCodeGrant)
                        AnalyticsLogger.logLogin(this@ReporterBaseActivity, "AK")
                        LoginHelper.setLoginMedium(this@ReporterBaseActivity, false)
                        EventTracker.trackLoginAttempt(this@ReporterBaseActivity, "AK", "success", "in_app", LabelFormatter.remapCode(8).toString(), LabelFormatter.getScreenName(8), sReporterId, sReporterName)
                    }
                    val toastMessage = String.format(
                            "Success:%s...",
                            loginResult?.authorizationCode?.substring(0, 10)
                    )
                }
            }
        } else {
            // Other request codes go to the SDK, which replies through onSuccessProfileShared,
            // onFailureProfileShared or onVerificationRequired.
            TrueSDK.getInstance().onActivityResultObtained(this, resultCode, data)
        }
    }

    private fun updateLoginState(isCompleted: Boolean, isSkip: Boolean) {
        LoginHelper.setSkipLogin(this, isSkip)
        LoginHelper.setLoginCompleted(this, isCompleted)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the injected fields are set before
        // setupViewModel uses them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        initTrueSdk()
        setupViewModel()
    }

    override fun onFailureProfileShared(error: TrueError) {
        errorType = error.errorType
        // Error type 14 marks login skipped and not completed; any other error falls back to
        // Account Kit through startVerification(false).
        if (errorType == 14) {
            updateLoginState(false, isSkip = true)
            EventTracker.trackLoginAttempt(this, "TC", "skip", "in_app", LabelFormatter.remapCode(8).toString(), LabelFormatter.getScreenName(8), sReporterId, sReporterName)
        } else {
            startVerification(false)
            EventTracker.trackLoginAttempt(this, "TC", "failure", "in_app", LabelFormatter.remapCode(8).toString(), LabelFormatter.getScreenName(8), sReporterId, sReporterName)
        }
    }

    override fun onSuccessProfileShared(profile: TrueProfile) {
        // The profile's payload, signature and algorithm are forwarded unchanged for the server to
        // check.
        val signedPayload = SignedPayload.newBuilder()
                .apply {
                    setPayload(profile.payload)
                    setSignature(profile.signature)
                    setAlgorithm(profile.signatureAlgorithm)
                }
                .build()
        // Here isLoginMedium is set to true, so a user with a blank first name is not sent to
        // SignupActivity.
        loginViewModel.registerDeviceWithTrueCaller(fcmToken, cityId, signedPayload)
        AnalyticsLogger.logLogin(this, "TC")
        LoginHelper.setLoginMedium(this, true)
        EventTracker.trackLoginAttempt(this, "TC", "success", "in_app", LabelFormatter.remapCode(8).toString(), LabelFormatter.getScreenName(8), sReporterId, sReporterName)
    }

    override fun onVerificationRequired() {
        // A usable SDK is asked for the profile again; otherwise Account Kit is launched.
        val isTCUsable = TrueSDK.getInstance().isUsable

        if (isTCUsable)
            TrueSDK.getInstance().getUserProfile(this)
        else if (!isTCUsable)
            PhoneLoginLauncher.instance.launchAccountKit(this)
    }

    /**
     * Flags are checked in priority order: current Truecaller, current Account Kit, then the
     * legacy pair; if none is enabled, nothing starts.
     */
    fun checkLoginStatus() {
        if (LoginHelper.isTcEnabled())
            startVerification(true)
        else if (LoginHelper.isAkEnabled())
            startVerification(false)
        else if (LoginHelper.isTcEnabledLegacy())
            startVerification(true)
        else if (LoginHelper.isAkEnabledLegacy())
            startVerification(false)
    }

    private fun startVerification(isEnabled: Boolean) {
        if (isEnabled) {
            // Mapping isUsable to true or null lets the elvis branch handle the fallback; the
            // recursive call takes the false branch, so it recurses at most once.
            val isTCUsable = if (TrueSDK.getInstance().isUsable) true else null
            isTCUsable?.run {
                EventTracker.trackLoginAttempt(this@ReporterBaseActivity, "TC", "start", "in_app", LabelFormatter.remapCode(8).toString(), LabelFormatter.getScreenName(8), sReporterId, sReporterName)
                TrueSDK.getInstance().getUserProfile(this@ReporterBaseActivity)
            }?: run {
                startVerification(false)
            }
        } else if (!isEnabled)
            // Account Kit's result comes back through onActivityResult under
            // PhoneLoginLauncher.REQUEST_CODE.
            PhoneLoginLauncher.instance.launchAccountKit(this)
    }
}
