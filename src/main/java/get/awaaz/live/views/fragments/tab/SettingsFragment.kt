/*
 * Runs the settings tab: it shows the app version and sends taps on each settings row to sharing,
 * rating, contact, invite, terms, update-check or sign-out actions. The update check uses the Play
 * Core flexible flow. startAppUpdateFlow asks for update info, registers this fragment as install
 * listener and starts the flow. onStateUpdate then offers a restart snackbar once the download
 * finishes, and onActivityResult reports cancel or failure. Sign-out clears data through the
 * injected DAOs, then relaunches the app's launcher activity in a fresh task.
 */
package get.awaaz.live.views.fragments.tab

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.ActivityResult
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.tasks.Task

import dagger.android.support.AndroidSupportInjection

import get.awaaz.live.R
import get.awaaz.live.analytics.EventTracker
import get.awaaz.live.db.dao.CategoryDao
import get.awaaz.live.db.dao.HoroscopeDao
import get.awaaz.live.db.dao.StateDao
import get.awaaz.live.db.dao.UserDao
import get.awaaz.live.tracking.AppUtils
import get.awaaz.live.config.ConfigProvider
import get.awaaz.live.images.ShareHelper
import get.awaaz.live.views.f.HomeFragment
import get.awaaz.live.views.helper.LoginHelper
import get.awaaz.live.views.helper.Navigator
import get.awaaz.live.views.helper.ToastUtils
import get.awaaz.live.views.helper.ViewHelper

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class SettingsFragment : HomeFragment(), View.OnClickListener, InstallStateUpdatedListener {

    /**
     * Set in onAttach and lateinit, so any use before the fragment is attached throws.
     */
    private lateinit var mContext: Context

    @Inject
    lateinit var userDao: UserDao

    @Inject
    lateinit var categoryDao: CategoryDao

    @Inject
    lateinit var stateDao: StateDao

    @Inject
    lateinit var horoscopeDao: HoroscopeDao

    /**
     * Created on first use, so the activity is read when an update call is first made rather than
     * when the fragment is constructed.
     */
    private val appUpdateManager: AppUpdateManager by lazy {
        AppUpdateManagerFactory.create(activity)
    }

    /**
     * Anchor for the update snackbars; it stays null until onCreateView runs, and
     * showUpdateSnackbar does nothing while it is null.
     */
    private var container: RelativeLayout? = null

    override fun onAttach(context: Context) {
        // Injection runs first so the DAO fields are filled before restartApp hands them to
        // sign-out.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        this.mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val v: View = inflater.inflate(R.layout.settings, container, false)
        this.container = v.findViewById(R.id.container)
        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val appVersionLabel = view.findViewById<TextView>(R.id.appVersion)
        // Joins the label, version name and version code; with name 2.1 and code 30 the text reads
        // as the label followed by "2.1 (30)".
        val applicationVersion = String.format("%s %s (%s)",
            getString(R.string.app_version),
            AppUtils.getAppVersionName(),
            AppUtils.getAppVersionCode()
        )
        appVersionLabel.text = applicationVersion

        view.findViewById<LinearLayout>(R.id.invite).setOnClickListener(this)
        view.findViewById<LinearLayout>(R.id.contactUs).setOnClickListener(this)
        view.findViewById<LinearLayout>(R.id.share).setOnClickListener(this)
        view.findViewById<LinearLayout>(R.id.rating).setOnClickListener(this)
        view.findViewById<LinearLayout>(R.id.termsCondition).setOnClickListener(this)
        view.findViewById<LinearLayout>(R.id.appUpdateCheck).setOnClickListener(this)

        // Only a completed login gets a working sign-out row; otherwise the row and its divider
        // are hidden, so onClick never receives appSignOut while logged out.
        if(LoginHelper.isLoginCompleted(mContext) ) {
            view.findViewById<LinearLayout>(R.id.appSignOut).setOnClickListener(this)
        } else {
            view.findViewById<LinearLayout>(R.id.appSignOut).visibility = View.GONE
            view.findViewById<View>(R.id.divider).visibility = View.GONE
        }
    }

    /**
     * Dispatches on the clicked view's id; an id not matched here does nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.share -> {
                ViewHelper.showShareDialog(mContext)
            }
            R.id.rating -> {
                EventTracker.trackRateTab(mContext)
                ViewHelper.showRateDialog(mContext)
            }

            R.id.contactUs -> {
                EventTracker.trackFeedbackTab(mContext)
                ShareHelper.openWhatsAppContact(mContext)
            }

            R.id.invite -> {
                EventTracker.trackInviteTab(mContext)
                // The non-null assertion throws if the fragment is no longer attached to an
                // activity.
                ShareHelper.shareApp(activity!!)
            }

            R.id.appUpdateCheck -> {
                startAppUpdateFlow()
            }

            R.id.appSignOut -> {
                showSignOutDialog()
            }

            R.id.termsCondition -> {
                // The URL comes from remote config and the page title from a string resource.
                val termsUrl = ConfigProvider.getConfig().termsUrl
                Navigator.openWebView(
                    mContext,
                    termsUrl,
                    mContext.resources?.getString(R.string.terms_condition)
                )
            }
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Install states keep coming while the update dialog pauses the fragment, and stop with
        // its view.
        appUpdateManager.unregisterListener(this)
    }

    /**
     * Only DOWNLOADED and INSTALLED change anything; every other install status is ignored.
     */
    override fun onStateUpdate(installState: InstallState) {
        if (installState.installStatus() == InstallStatus.DOWNLOADED) {
            // After the update is downloaded, show a notification
            // and request user confirmation to restart the app.
            showUpdateSnackbar(true)
        } else if (installState.installStatus() == InstallStatus.INSTALLED) {
            // Once installed, no further states are needed, so the listener is removed here as
            // well as in onDestroyView.
            appUpdateManager.unregisterListener(this)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Matches the request code passed to startUpdateFlowForResult, so results of other
            // requests fall through untouched.
            IMMEDIATE_APP_UPDATE_REQ_CODE -> {
                when (resultCode) {
                    Activity.RESULT_CANCELED ->
                        ToastUtils.show(mContext, mContext.resources?.getString(R.string.update_app_cancel))
                    // A failed update is reported with the internet-error message; an OK result
                    // needs no message because progress arrives through onStateUpdate.
                    ActivityResult.RESULT_IN_APP_UPDATE_FAILED -> {
                        ToastUtils.show(mContext, mContext.resources?.getString(R.string.internet_error))
                    }
                    else -> {}
                }
            }

            else -> {}
        }
    }

    /**
     * The update-info query is asynchronous, and only its success callback acts.
     */
    private fun startAppUpdateFlow() {
        // Checks whether an update is available.
        val appUpdateInfoTask: Task<AppUpdateInfo> = appUpdateManager.getAppUpdateInfo()

        // Checks that the platform will allow the specified type of update.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
            ) {
                // Request the update.
                appUpdateManager.registerListener(this)
                // The listener is registered before the flow starts so install states, including
                // DOWNLOADED, reach onStateUpdate.
                appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    AppUpdateType.FLEXIBLE,
                    activity,
                    IMMEDIATE_APP_UPDATE_REQ_CODE
                )
            } else {
                // Any case other than an available update with the flexible type allowed is shown
                // as already being on the latest version.
                showUpdateSnackbar(false)
            }
        }
    }

    /**
     * The flag chooses the message: true offers a restart after a finished download, false tells
     * the user they already have the latest version.
     */
    private fun showUpdateSnackbar(downloaded: Boolean) {
        container?.let { container ->
            if (downloaded) {
                // Indefinite length keeps the restart prompt visible until the user acts on it.
                val snackbar = Snackbar.make(
                    container,
                    mContext.resources.getString(R.string.update_app_title_snackbar),
                    Snackbar.LENGTH_INDEFINITE
                )
                // completeUpdate installs the downloaded update, which restarts the app.
                snackbar.setAction(
                    mContext.resources.getString(R.string.update),
                    View.OnClickListener {
                        // Triggers the completion of the update of the app for the flexible flow.
                        appUpdateManager.completeUpdate()
                    })

                snackbar.show()
            } else {
                val snackbar = Snackbar.make(
                    container,
                    mContext.resources.getString(R.string.app_latest_version),
                    Snackbar.LENGTH_INDEFINITE
                )

                // The empty listener still adds an Okay button, and tapping a Snackbar action also
                // dismisses the Snackbar.
                snackbar.setAction(
                    mContext.resources.getString(R.string.okay),
                    View.OnClickListener { }
                )

                snackbar.show()
            }
        }
    }

    private fun showSignOutDialog() {
        // Custom layout without a title bar; only the yes and no buttons are wired.
        val dialog = Dialog(mContext, R.style.CustomDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_signout)

        val yesBtn = dialog.findViewById(R.id.yes) as MaterialButton
        val noBtn = dialog.findViewById(R.id.no) as MaterialButton

        // restartApp only launches a coroutine, so the dialog is dismissed at once while sign-out
        // keeps running.
        yesBtn.setOnClickListener {
            restartApp()
            dialog.dismiss()
        }
        noBtn.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    private fun restartApp() {
        // The context is copied into a local value so the coroutine holds it directly rather than
        // reading the fragment field later.
        val context = mContext
        // This scope is not tied to the fragment's lifecycle, so sign-out and relaunch still
        // finish after the view is gone.
        CoroutineScope(Dispatchers.Main).launch {
            val signoutJob = async(Dispatchers.IO) {
                LoginHelper.signout(context, userDao, categoryDao, stateDao, horoscopeDao)
            }
            // Awaiting the IO job makes sure all data is cleared before the app restarts.
            signoutJob.await()
            val mStartActivity = context.packageManager.getLaunchIntentForPackage(context.packageName)
            // NEW_TASK with CLEAR_TASK removes the current activity stack, so the app starts again
            // from its launcher activity.
            mStartActivity?.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(mStartActivity)
        }
    }

    companion object {
        //Request code for update flow
        private const val IMMEDIATE_APP_UPDATE_REQ_CODE = 189
    }
}
