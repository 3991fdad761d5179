package get.awaaz.live.tracking

import android.app.Activity
import android.content.Intent
import com.facebook.accountkit.ui.AccountKitActivity
import com.facebook.accountkit.ui.AccountKitConfiguration
import com.facebook.accountkit.ui.LoginType

/**
 * Starts the phone-number sign-in of Account Kit, used when Truecaller is not usable. The result
 * comes back to the activity's onActivityResult with request code [REQUEST_CODE] (99), under the
 * extra "account_kit_log_in_result".
 */
object PhoneLoginLauncher {
    @JvmField
    val instance = this

    const val REQUEST_CODE = 99

    fun launchAccountKit(activity: Activity) {
        val intent = Intent(activity, AccountKitActivity::class.java)
        // The login screen answers with an authorization code, which the app sends to its server.
        val configuration = AccountKitConfiguration.AccountKitConfigurationBuilder(
            LoginType.PHONE,
            AccountKitActivity.ResponseType.CODE
        )
        intent.putExtra(AccountKitActivity.ACCOUNT_KIT_ACTIVITY_CONFIGURATION, configuration.build())
        activity.startActivityForResult(intent, REQUEST_CODE)
    }
}
