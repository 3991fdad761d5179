package get.awaaz.live.views.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import get.awaaz.live.R
import get.awaaz.live.views.helper.LoginHelper
import get.awaaz.live.views.helper.Navigator

/**
 * The login screen (Navigator.openLogin): the login button starts LoginBaseActivity's Truecaller /
 * Account Kit verification; once the signed-in user is stored the login is complete. Back skips
 * the login. Reached during onboarding it goes on to the dashboard, otherwise it closes.
 */
class LoginActivity : LoginBaseActivity() {
    private var verificationStarted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_bottomsheet_login)
        findViewById<View>(R.id.loginBtn).setOnClickListener {
            verificationStarted = true
            startVerification(LoginHelper.isTcEnabled() || LoginHelper.isTcEnabledLegacy())
        }
        userDao.getUser().observe(this, Observer { user ->
            // A user row stored before this screen's own verification is not this login.
            if (user != null && verificationStarted) {
                LoginHelper.setLoginCompleted(this, true)
                LoginHelper.setSkipLogin(this, false)
                leave()
                // After the dashboard's CLEAR_TASK start, so the name screen opens over the dashboard.
                if (user.firstName.isBlank()) {
                    startActivity(Intent(this, SignupActivity::class.java))
                }
            }
        })
    }

    override fun onBackPressed() {
        LoginHelper.setSkipLogin(this, true)
        leave()
    }

    private fun leave() {
        if (login_where == "on_boarding") {
            Navigator.openDashboard(this, true, null)
        }
        finish()
    }
}
