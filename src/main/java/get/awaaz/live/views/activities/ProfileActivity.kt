/*
 * Shows either the profile view or the edit-profile form in the frame container. The choice comes
 * from an intent extra kept in a companion flag, which is shared by every instance.
 * showEditProfileFragment is public, so code holding the activity can switch to the edit screen.
 * That screen goes on the back stack only when the activity opened in view mode.
 */
package get.awaaz.live.views.activities

import android.os.Bundle
import androidx.fragment.app.Fragment
import dagger.android.AndroidInjection
import get.awaaz.live.R
import get.awaaz.live.db.dao.UserDao
import get.awaaz.live.views.fragments.profile.EditProfileFragment
import get.awaaz.live.views.fragments.profile.ProfileFragment
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_profile.*

class ProfileActivity : BaseActivity() {

    companion object {
        /**
         * Set from the intent on every onCreate, defaulting to false, and read later by
         * replaceFragment to decide back-stack behaviour.
         */
        var isEditProfile = false
    }

    @Inject
    lateinit var userDao: UserDao

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile)

        val intent = intent
        intent?.apply {
            isEditProfile = getBooleanExtra("is_edit_profile", false)
        }

        setupToolbar()
        showInitialFragment()
    }

    private fun setupToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
    }

    private fun showInitialFragment() {
        if (isEditProfile)
            showEditProfileFragment()
        else
            showProfileFragment()
    }

    private fun showProfileFragment() {
        val newFragment: Fragment = ProfileFragment.create()
        replaceFragment(newFragment, newFragment.javaClass.simpleName)
    }

     // When called after opening in view mode, the edit screen is pushed on the back stack, so
     // back returns to the profile.
     fun showEditProfileFragment() {
        val newFragment: Fragment = EditProfileFragment.newInstance()
        replaceFragment(newFragment, newFragment.javaClass.simpleName)
    }

    // Public, so the hosted fragments can set their own title.
    fun setToolbarTitle(title: String) {
        supportActionBar?.title = title
    }

    private fun replaceFragment(fragment: Fragment, TAG: String) {

        // Replace whatever is in the frame container with this fragment; the edit
        // screen goes on the back stack unless it was opened directly
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.frame_container, fragment, TAG)
        // Opened directly, nothing sits beneath the edit screen, so back closes the activity.
        if (fragment is EditProfileFragment && !isEditProfile) {
            transaction.addToBackStack(null)
        }
        transaction.commit()
    }
}
