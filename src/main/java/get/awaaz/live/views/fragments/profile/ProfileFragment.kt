/*
 * Shows the signed-in user's profile and lets the user open follow lists, edit the profile or
 * check for an in-app update through Play Core. Once the view exists, the cached user from UserDao
 * is observed and rendered. The four clickable views all route through onClick. An update check
 * runs the flexible flow: the fragment registers itself as the install listener, a finished
 * download raises a snackbar whose action installs the update, and the flow's cancel or failure
 * result comes back through onActivityResult under the same request code.
 */
package get.awaaz.live.views.fragments.profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.ActivityResult
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import dagger.android.support.AndroidSupportInjection
import get.awaaz.live.R
import get.awaaz.live.db.dao.UserDao
import get.awaaz.live.tracking.PrefsHelper
import get.awaaz.live.images.ImageLoader
import get.awaaz.live.views.activities.ProfileActivity
import get.awaaz.live.views.f.HomeFragment
import get.awaaz.live.views.helper.Navigator
import get.awaaz.live.views.helper.ToastUtils
import javax.inject.Inject

class ProfileFragment : HomeFragment(), View.OnClickListener, InstallStateUpdatedListener {

    /**
     * Assigned in onAttach; the preference reads and all string lookups depend on it, so touching
     * them before attach throws.
     */
    private lateinit var mContext: Context

    /**
     * Anchor for update snackbars; while it is null, showUpdateSnackbar does nothing.
     */
    private var rootLayout: RelativeLayout? = null

    /**
     * Created on first use, which can be the unregister call in onStop even when no check ran.
     */
    private val appUpdateManager: AppUpdateManager by lazy {
        AppUpdateManagerFactory.create(activity)
    }

    @Inject
    lateinit var userDao: UserDao

    /**
     * Read once and kept for the fragment's lifetime, unlike city; the !! throws if the preference
     * is missing.
     */
    private val state: String by lazy {
        PrefsHelper.getString(mContext, "state_name")!!
    }

    // Read on each emission: Edit profile may have changed the city since.
    private val city: String
        get() = PrefsHelper.getString(mContext, "city_name")!!


    override fun onAttach(context: Context) {
        // Injection comes before super so userDao is set before any lifecycle code uses it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_profile, container, false)
        rootLayout = view.findViewById(R.id.container)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as ProfileActivity?)?.setToolbarTitle(mContext.resources.getString(R.string.profile))

        // Runs here because setupViews relies on requireView(), which throws before onCreateView
        // has returned a view.
        setupViews()
    }

    /**
     * True offers an action that installs the already downloaded update; false says the app is
     * current. Both stay up until dismissed because they are indefinite.
     */
    private fun showUpdateSnackbar(success: Boolean) {
        rootLayout?.apply {
            if (success) {
                val snackbar = Snackbar.make(
                    this,
                    mContext.resources.getString(R.string.update_app_title_snackbar),
                    Snackbar.LENGTH_INDEFINITE
                )
                snackbar.setAction(mContext.resources.getString(R.string.update)) {
                    appUpdateManager.completeUpdate()
                }
                snackbar.show()
            } else {
                val snackbar = Snackbar.make(
                    this,
                    mContext.resources.getString(R.string.app_latest_version),
                    Snackbar.LENGTH_INDEFINITE
                )
                snackbar.setAction(mContext.resources.getString(R.string.okay)) { }
                snackbar.show()
            }
        }
    }

    private fun setupViews() {

        // Each emission re-renders the header; a null user leaves the current text untouched.
        userDao.getUser().observe(
            this,
            Observer { user ->
                user?.let {
                    ImageLoader.displayImage(requireView().findViewById(R.id.profilePic), it.profileImageUrl)
                    requireView().findViewById<TextView>(R.id.userName).text = it.firstName + " " + it.lastName
                    // For example, with city Pune and state Maharashtra, a placeholder of "$CITY,
                    // $STATE" becomes "Pune, Maharashtra".
                    requireView().findViewById<TextView>(R.id.userLocation).text =
                        mContext.resources.getString(R.string.profile_location_placeholder)
                            .replace("\$CITY", city).replace("\$STATE", state)
                }
            }
        )

        requireView().findViewById<MaterialCardView>(R.id.channelCard)
            .setOnClickListener(this)
        requireView().findViewById<MaterialCardView>(R.id.reporterCard)
            .setOnClickListener(this)
        requireView().findViewById<MaterialButton>(R.id.editProfile)
            .setOnClickListener(this)
        requireView().findViewById<MaterialButton>(R.id.appUpdateCheck)
            .setOnClickListener(this)
    }

    private fun startUpdateCheck() {
        // Only an available update that allows the flexible type starts the flow; every other
        // outcome, including immediate-only updates, shows the up-to-date snackbar.
        appUpdateManager.getAppUpdateInfo()
            .addOnSuccessListener { appUpdateInfo ->
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
                ) {
                    // Registered before the flow starts so that the DOWNLOADED state reaches
                    // onStateUpdate.
                    appUpdateManager.registerListener(this)
                    // Request the update.
                    appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo, AppUpdateType.FLEXIBLE,
                        activity, 189
                    )
                } else
                    showUpdateSnackbar(false)
            }
    }

    override fun onStop() {
        super.onStop()
        // Nothing re-registers the listener on restart, so after a stop only a new check brings
        // back download notifications.
        appUpdateManager.unregisterListener(this)
    }

    /**
     * Any other view id is ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.reporterCard -> Navigator.openFollow(mContext, false)
            R.id.channelCard -> Navigator.openFollow(mContext, true)
            R.id.editProfile -> (activity)?.run { (this as ProfileActivity).showEditProfileFragment() }
            R.id.appUpdateCheck -> startUpdateCheck()
        }
    }

    override fun onStateUpdate(installState: InstallState) {
        // DOWNLOADED prompts the user to install; other states are ignored until INSTALLED, when
        // the listener is removed.
        if (installState.installStatus() == InstallStatus.DOWNLOADED) {
            showUpdateSnackbar(true)
        } else if (installState.installStatus() == InstallStatus.INSTALLED) {
            appUpdateManager.unregisterListener(this)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This must match the request code passed to startUpdateFlowForResult. RESULT_OK is not
        // handled here, because download progress arrives through onStateUpdate.
        if (189 == requestCode) {
            // Tell the user when the update was cancelled or failed
            when (resultCode) {
                Activity.RESULT_CANCELED -> {
                    ToastUtils.show(
                        mContext,
                        mContext.resources.getString(R.string.update_app_cancel)
                    )
                }

                ActivityResult.RESULT_IN_APP_UPDATE_FAILED -> ToastUtils.show(
                    mContext,
                    mContext.resources.getString(R.string.internet_error)
                )
            }
        }
    }

    companion object {
        /**
         * Takes no arguments; all data comes from injection and preferences once the fragment is
         * attached.
         */
        fun create() = ProfileFragment()
    }
}
