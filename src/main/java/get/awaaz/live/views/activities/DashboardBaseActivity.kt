/*
 * Base activity for dashboard screens that adds phone login on top of the shared activity. It sets
 * up the Truecaller SDK and watches the stored user through UserDao, either sending profile
 * details to EventTracker or opening SignupActivity. selectTab stores the chosen tab and starts
 * verification, and every login event carries that tab. Both login routes end in LoginViewModel
 * registering the device with the stored FCM token and city id. Results come back through the
 * ITrueCallback overrides or through onActivityResult, which splits them by request code.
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
import get.awaaz.live.db.dao.CategoryDao
import get.awaaz.live.db.dao.UserDao
import get.awaaz.live.di.ViewModelFactory
import get.awaaz.live.enums.AuthCodeGrant
import get.awaaz.live.enums.Gender
import get.awaaz.live.enums.SignedPayload
import get.awaaz.live.tracking.PhoneLoginLauncher
import get.awaaz.live.tracking.PrefsHelper
import get.awaaz.live.viewmodel.LoginViewModel
import get.awaaz.live.views.helper.LoginHelper
import javax.inject.Inject

abstract class DashboardBaseActivity : BaseActivity(), ITrueCallback {

    private val TAG = DashboardBaseActivity::class.java.simpleName

    @Inject
    lateinit var userDao: UserDao
    @Inject
    lateinit var categoryDao: CategoryDao
    @Inject
    lateinit var apolloClient: com.apollographql.apollo.ApolloClient
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Assigned in observeUser during onCreate; the login callbacks and onActivityResult use it, so
     * they depend on onCreate having run first.
     */
    lateinit var loginViewModel: LoginViewModel

    /**
     * Read from preferences only on first use, which is the first device registration; the
     * non-null assertion means the token must already be stored by then.
     */
    private val fcmToken by lazy { PrefsHelper.getString(this, "fcm_token")!! }
    /**
     * Falls back to 0 when no city id has been stored.
     */
    private val cityId by lazy { PrefsHelper.getInt(this, "city_id", 0) }
    /**
     * Holds the type of the last SDK failure; stays -1 until one arrives.
     */
    private var errorType: Int = -1
    /**
     * Empty until selectTab runs; tabId and tabName are attached to every login event this class
     * sends.
     */
    private var tabId = ""
    private var tabName = ""

    fun getTabId() = tabId
    fun getTabName() = tabName

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to come before observeUser, which reads userDao and viewModelFactory.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // The SDK is set up once here, before selectTab or any callback can call
        // TrueSDK.getInstance.
        initTrueCaller()
        observeUser()
    }

    private fun initTrueCaller() {
        // This activity is passed as both context and callback, so the SDK reports to the
        // ITrueCallback overrides below; the option values are passed to the builder unchanged.
        val trueScope = TrueSdkScope.Builder(this, this)
            .consentMode(4)
            .consentTitleOption(3)
            .footerType(1)
            .build()
        TrueSDK.init(trueScope)
    }

    private fun observeUser() {
        loginViewModel = ViewModelProviders.of(this, viewModelFactory).get(LoginViewModel::class.java)
        // The observer is tied to this activity's lifecycle and runs on every change to the stored
        // user.
        userDao.getUser().observe(this, {
            if (it != null && !LoginHelper.isLoginCompleted(this)) {
                // Marking login as completed first means later emissions of the same user fall
                // through the check above, so each branch below runs once per login.
                applyLoadingState(true, false)
                if (it.firstName.isNotBlank()) {
                    // The text "null", in any case, and the UNKNOWN constant both map to UNKNOWN;
                    // any other value is parsed with valueOf, so it must match a constant name
                    // exactly.
                    val gender = if (it.gender.equals("null", true) || Gender.valueOf(it.gender) == Gender.`$UNKNOWN`) {
                        Gender.`$UNKNOWN`
                    } else {
                        Gender.valueOf(it.gender)
                    }
                    EventTracker.trackUserProfile(this, it.firstName, it.lastName, it.phoneNumber, gender, it.age)
                } else if (!LoginHelper.isLoginMedium(this)) {
                    val signupIntent = Intent(this, SignupActivity::class.java)
                    startActivity(signupIntent)
                }
            }
        })
    }

    /**
     * The signed profile fields are copied into a SignedPayload for registration, and the login
     * medium is stored as true, which marks a Truecaller login.
     */
    override fun onSuccessProfileShared(profile: TrueProfile) {
        val trueCaller = SignedPayload.newBuilder()
            .setPayload(profile.payload)
            .setSignature(profile.signature)
            .setAlgorithm(profile.signatureAlgorithm)
            .build()

        loginViewModel.registerDeviceWithTrueCaller(fcmToken, cityId, trueCaller)
        AnalyticsLogger.logLogin(this, "TC")
        LoginHelper.setLoginMedium(this, true)
        EventTracker.trackLoginAttempt(this, "TC", "success", "in_app", tabId, tabName, "", "")
    }

    override fun onFailureProfileShared(error: TrueError) {
        errorType = error.errorType
        // Choosing a different number counts as skipping login: the completed flag is cleared, the
        // skip flag is set and a "skip" event is sent. Any other error falls back to Account Kit.
        if (errorType == TrueError.ERROR_TYPE_CONTINUE_WITH_DIFFERENT_NUMBER) {
            applyLoadingState(false, true)
            EventTracker.trackLoginAttempt(this, "TC", "skip", "in_app", tabId, tabName, "", "")
        } else {
            startVerification(false)
            EventTracker.trackLoginAttempt(this, "TC", "failure", "in_app", tabId, tabName, "", "")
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

    private fun applyLoadingState(loginCompleted: Boolean, skipLogin: Boolean) {
        LoginHelper.setSkipLogin(this, skipLogin)
        LoginHelper.setLoginCompleted(this, loginCompleted)
    }

    fun selectTab(tabId: String, tabName: String) {
        this.tabId = tabId
        this.tabName = tabName
        when {
            // The flags are checked in this order and the first true one wins. If none is true, no
            // login starts, but the tab is still stored.
            LoginHelper.isTcEnabled() -> startVerification(true)
            LoginHelper.isAkEnabled() -> startVerification(false)
            LoginHelper.isTcEnabledLegacy() -> startVerification(true)
            LoginHelper.isAkEnabledLegacy() -> startVerification(false)
        }
    }

    private fun startVerification(hasTrueCaller: Boolean) {
        if (hasTrueCaller) {
            // When the SDK is unusable, takeIf gives null and the elvis calls this method again
            // with false, which opens Account Kit; so a Truecaller request always ends in one of
            // the two flows.
            TrueSDK.getInstance()
                .takeIf { it.isUsable }
                ?.let {
                    EventTracker.trackLoginAttempt(this, "TC", "start", "in_app", tabId, tabName, "", "")
                    TrueSDK.getInstance().getUserProfile(this)
                }
                ?: startVerification(false)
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
                            EventTracker.trackLoginAttempt(this, "AK", "failure", "in_app", tabId, tabName, "", "")
                        }
                        loginResult.wasCancelled() -> {
                            EventTracker.trackLoginAttempt(this, "AK", "failure", "in_app", tabId, tabName, "", "")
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
                                EventTracker.trackLoginAttempt(this, "AK", "success", "in_app", tabId, tabName, "", "")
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
