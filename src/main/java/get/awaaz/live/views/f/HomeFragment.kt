/*
 * A base fragment that builds the shared home options menu, sends every menu click through
 * onOptionsItemSelected(item), and registers with the CleverTap inbox when it is created.
 * onCreateOptionsMenu inflates the menu and hides the settings or profile item when the host is
 * that screen. onPrepareOptionsMenu then wires the custom action layouts for WhatsApp share and
 * the profile badge, and their clicks are routed back to the same when branch. On the feed tab
 * inside DashboardActivity, a Handler schedules a delayed bounce of the WhatsApp icon, and onPause
 * cancels it. A profile tap clears a first-time preference and then opens the profile or the login
 * sheet, depending on login state.
 */
package get.awaaz.live.views.f

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.clevertap.android.sdk.CTInboxListener
import com.clevertap.android.sdk.CleverTapAPI
import get.awaaz.live.R
import get.awaaz.live.analytics.EventTracker
import get.awaaz.live.analytics.LabelFormatter
import get.awaaz.live.tracking.PrefsHelper
import get.awaaz.live.images.ShareHelper
import get.awaaz.live.views.activities.CityActivity
import get.awaaz.live.views.activities.DashboardActivity
import get.awaaz.live.views.activities.ProfileActivity
import get.awaaz.live.views.activities.SettingsActivity
import get.awaaz.live.views.fragments.tab.injectors.c.FeedTabFragment
import get.awaaz.live.views.helper.LoginHelper
import get.awaaz.live.views.helper.Navigator
import get.awaaz.live.views.helper.ViewHelper

open class HomeFragment : Fragment(), CTInboxListener {

    /**
     * Set in onCreate, and only the safe calls there touch it, so a null default instance just
     * skips inbox setup.
     */
    private var clevertap: CleverTapAPI? = null
    /**
     * Stays null until the first feed-tab prepare and holds only the pending WhatsApp bounce.
     */
    private var handler: Handler? = null

    override fun onPause() {
        super.onPause()
        // Removes every pending callback, so a bounce queued before the pause never runs.
        handler?.removeCallbacksAndMessages(null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        clevertap = CleverTapAPI.getDefaultInstance(activity)
        clevertap?.let {
            // The listener is set before initializeInbox() so initialization callbacks reach this
            // fragment.
            it.setCTNotificationInboxListener(this)
            it.initializeInbox()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Without this flag, onCreateOptionsMenu and onPrepareOptionsMenu are not called for this
        // fragment.
        setHasOptionsMenu(true)
    }

    private fun setupWhatsAppIcon(menuItem: MenuItem, context: Context, force: Boolean) {
        // Requires the item's action view to be a FrameLayout; the cast throws otherwise.
        val layout = menuItem.actionView as FrameLayout
        val whatsUpIcon = layout.findViewById<ImageView>(R.id.whatsAppIcon)
        if (force) {
            ViewHelper.startBounce(context, whatsUpIcon)
        }
        // This is cleared on every call, including the non-forced call in onPrepareOptionsMenu
        // right after the task is posted. Later prepares therefore see shouldShowTooltip() false
        // and schedule no new bounce until the flag is set true again.
        DashboardActivity.setShowTooltip(false)

        // A click on the action layout goes through the same when branch in
        // onOptionsItemSelected(item) as picking the menu item.
        layout.setOnClickListener {
            onOptionsItemSelected(menuItem)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        val activity = getActivity()
        if (activity != null) {
            if (activity is DashboardActivity) {
                if (this is FeedTabFragment && DashboardActivity.shouldShowTooltip()) {
                    // Animate the WhatsApp icon after a short delay on the feed tab
                    handler?.removeCallbacksAndMessages(null)
                    handler = Handler()
                    // The bounce runs 5000 ms later, on the looper of the thread that created the
                    // Handler.
                    handler?.postDelayed(WhatsAppShareTask(activity, this@HomeFragment, menu), 5000)
                }
            }
            setupWhatsAppIcon(menu.findItem(R.id.whatsAppShare), activity, false)
            setupProfileBadge(menu.findItem(R.id.profile), activity)
        }

    }

    /**
     * Keeps strong references to the activity, fragment and menu until it runs or onPause removes
     * it, and calls with force true so the icon bounces.
     */
    private class WhatsAppShareTask(private val activity: FragmentActivity, private val fragment: HomeFragment, private val menu: Menu) : Runnable {
        override fun run() {
            fragment.setupWhatsAppIcon(menu.findItem(R.id.whatsAppShare), activity, true)
        }
    }

    /**
     * Shows a badge on the profile action view while the first-time preference is still true.
     */
    private fun setupProfileBadge(menuItem: MenuItem, context: Context) {
        val layout = menuItem.actionView as FrameLayout
        val profileBadge = layout.findViewById<TextView>(R.id.badge)
        // The default is true, so the badge shows until the profile branch of
        // onOptionsItemSelected(item) stores false.
        val firstTimeProfileClicked = PrefsHelper.getBoolean(context, "first_time_profile_clicked", true)
        if (firstTimeProfileClicked) {
            profileBadge.visibility = View.VISIBLE
            ViewHelper.setBadgeVisible(profileBadge, true)
        }
        // This only hides the badge view. The preference is written in onOptionsItemSelected(item)
        // and is read again only on the next menu setup.
        layout.setOnClickListener {
            // `activity` is read at click time, so a click after detach does nothing.
            if (activity != null) {
                // Uses the preference value captured at setup, so the badge is hidden even if the
                // menu has not been prepared again since.
                if (firstTimeProfileClicked) {
                    ViewHelper.setBadgeVisible(profileBadge, false)
                }
                onOptionsItemSelected(menuItem)
            }
        }
    }

    /**
     * Each handled id returns true and any other id goes to super. The WhatsApp and share branches
     * need the fragment attached, because `activity!!` throws otherwise.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {

            R.id.appInboxMenu -> {
                val activity = getActivity()
                if (activity != null) {
                    EventTracker.trackTabOpened(activity, 16, "default", null)
                    Navigator.openAppInbox(activity)
                }
                return true
            }

            R.id.whatsAppShare -> {
                ShareHelper.shareDefaultImage(activity!!, null)
                return true
            }

            R.id.change_state_city -> {
                Navigator.openLocationChooser(activity, false, "switch")
                return true
            }

            R.id.profile -> {
                val activity = getActivity()
                if (activity != null) {
                    // Written before the host type is checked, so the badge is dropped on the next
                    // setup whatever the host is.
                    PrefsHelper.putBoolean(activity, "first_time_profile_clicked", false)

                    // Only these three hosts get the prompt; on any other host the tap only clears
                    // the preference.
                    if (activity is DashboardActivity) {
                        showLoginPrompt(activity)
                    } else if (activity is CityActivity) {
                        showLoginPrompt(activity)
                    } else if (activity is SettingsActivity) {
                        showLoginPrompt(activity)
                    }
                }
                return true
            }
            R.id.settings -> {
                startActivity(Intent(activity, SettingsActivity::class.java))
                return true
            }

            R.id.share_it_share -> {
                ViewHelper.showShareDialog(activity!!)
                return true
            }

            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Called once per menu build; the visibility changes below apply only to this inflated
        // menu.
        inflater.inflate(R.menu.home_menu, menu)

        // Hides the items that would open the screen already hosting this fragment.
        if (activity is SettingsActivity) {
            val settingsMenu = menu.findItem(R.id.settings)
            settingsMenu?.isVisible = false
        }

        if (activity is ProfileActivity) {
            val profileMenu = menu.findItem(R.id.profile)
            profileMenu?.isVisible = false
        }
    }

    /**
     * Logged-in users go straight to the profile. Others get LoginBottomSheet with login required,
     * reporter id 0 and an empty reporter name, shown on the parent fragment manager under the
     * sheet's tag.
     */
    private fun showLoginPrompt(context: Context) {
        if (LoginHelper.isLoginCompleted(context)) {
            Navigator.openProfile(context, false)
        } else {
            LoginBottomSheet.newInstance(true, LabelFormatter.remapCode(15).toString(), LabelFormatter.getScreenName(15), 0, "")
                    .show(parentFragmentManager, LoginBottomSheet.tag)

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Asks the host to rebuild its options menu; the safe call in refreshMenu() makes this a
        // no-op once no activity is attached.
        refreshMenu()
    }

    /**
     * CTInboxListener requires both callbacks, and here neither one reacts to inbox events.
     */
    override fun inboxMessagesDidUpdate() {


    }

    override fun inboxDidInitialize() {
    }

    /**
     * Open so subclasses can change how the menu refresh happens.
     */
    open fun refreshMenu() {
        activity?.invalidateOptionsMenu()
    }
}
