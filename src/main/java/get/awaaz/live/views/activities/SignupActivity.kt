/*
 * Collects a first and last name from a profile form and submits them as a User through
 * LoginViewModel. onCreate injects dependencies, then initViews gets the view model and wires two
 * buttons: one checks the names and saves them, the other only closes the screen. Saving builds
 * the User, hands it to updateProfile and finishes at once, without waiting for a result.
 */
package get.awaaz.live.views.activities

import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import dagger.android.AndroidInjection
import get.awaaz.live.R
import get.awaaz.live.db.entity.User
import get.awaaz.live.di.ViewModelFactory
import get.awaaz.live.tracking.PrefsHelper
import get.awaaz.live.viewmodel.LoginViewModel
import get.awaaz.live.views.helper.ToastUtils
import javax.inject.Inject

class SignupActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        // Fills viewModelFactory, which initViews reads right after.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile_update)
        initViews()
    }

    private fun submitProfileUpdate() {
        val firstName = findViewById<TextInputEditText>(R.id.firstNameEditTxt).text
        val lastName = findViewById<TextInputEditText>(R.id.lastNameEditTxt).text
        // Both names are required, and text of only whitespace counts as missing: "  " shows the
        // error toast and saves nothing.
        if (firstName.isNullOrBlank() || lastName.isNullOrBlank()) {
            ToastUtils.show(this, resources.getString(R.string.error_profile_update))
            return
        }
        saveUser(firstName.toString().trim(), lastName.toString().trim())
    }

    lateinit var loginViewModel: LoginViewModel

    private fun initViews() {
        // Must run before any click, because saveUser reads loginViewModel.
        loginViewModel = ViewModelProviders.of(this, viewModelFactory)[LoginViewModel::class.java]
        findViewById<MaterialButton>(R.id.updateProfile).setOnClickListener { submitProfileUpdate() }
        findViewById<MaterialButton>(R.id.skipProfileUpdate).setOnClickListener { finish() }
    }

    private fun saveUser(firstName: String, lastName: String) {
        // Only the two names and the stored city id carry data, with 0 as the city id when the
        // preference is absent; every other field is zero or empty.
        val user = User(firstName, lastName, 0, "", "", "", PrefsHelper.getInt(this, "city_id", 0), "", 0, "", "")
        loginViewModel.updateProfile(user)
        finish()
    }
}
