/*
 * Builds and wires small pieces of UI: two custom dialogs, a pulsing badge on a bottom navigation
 * item, a bounce animation and tab-visibility dispatch. The share dialog logs each choice through
 * EventTracker before passing a package name to ApkHelper.shareApk. showBadge and clearBadge both
 * target the item at index 4 of the bottom menu and delegate to setBadgeVisible. setBadgeVisible
 * keeps its running animator in the badge view's tag under R.id.badge, so a later call can find
 * and cancel it. In the rate dialog, the star rating picks both the button label and the action
 * taken on click.
 */
package get.awaaz.live.views.helper

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageButton
import android.widget.RatingBar
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import get.awaaz.live.R
import get.awaaz.live.analytics.EventTracker
import get.awaaz.live.tracking.AppUtils
import get.awaaz.live.images.ApkHelper
import get.awaaz.live.images.ShareHelper
import get.awaaz.live.views.fragments.tab.category.TabbedCategoryFragment
import get.awaaz.live.views.fragments.tab.channel.CityListFragment
import get.awaaz.live.views.fragments.tab.injectors.c.FeedTabFragment
import get.awaaz.live.views.fragments.tab.poll.PollTabsFragment

object ViewHelper {

    fun showShareDialog(context: Context) {
        val dialog = Dialog(context, R.style.CustomDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_share)

        val closeDialog = dialog.findViewById<ImageButton>(R.id.closeDialog)
        val whatsApp = dialog.findViewById<Button>(R.id.whatsAppShareFile)
        val shareIt = dialog.findViewById<Button>(R.id.shareItShareFile)

        val packageManager = context.packageManager
        // For Share it
        val shareItInstalled = AppUtils.isPackageInstalled(packageManager, "com.lenovo.anyshare.gps")
        // The second share button is hidden when its package is not installed, so its listener
        // below can only fire while the package is present.
        if (!shareItInstalled) {
            shareIt.visibility = View.GONE
        }

        closeDialog.setOnClickListener { dialog.dismiss() }

        // Each share handler records the event, starts the share, then closes the dialog.
        whatsApp.setOnClickListener {
            EventTracker.trackShare(context, "whatsapp")
            ApkHelper.shareApk(context, "com.whatsapp")
            dialog.dismiss()
        }

        shareIt.setOnClickListener {
            EventTracker.trackShare(context, "shareit")
            ApkHelper.shareApk(context, "com.lenovo.anyshare.gps")
            dialog.dismiss()
        }

        dialog.show()
    }

    fun clearBadge(context: Context, view: View) {
        // Precondition: the view is a BottomNavigationMenuView with at least five items. Otherwise
        // the cast or the null child at index 4 throws.
        val childAt = (view as BottomNavigationMenuView).getChildAt(4)
        val bottomNavigationItemView = childAt as BottomNavigationItemView
        val v = bottomNavigationItemView.findViewById<View>(R.id.badge)
        // A null result means no badge has been inflated under this item yet, so there is nothing
        // to hide.
        if (v != null) {
            setBadgeVisible(v, false)
        }
    }

    fun showBadge(context: Context, view: View) {
        val childAt = (view as BottomNavigationMenuView).getChildAt(4)
        val itemView = childAt as BottomNavigationItemView
        // With attachToRoot true, inflate returns itemView, so findViewById gets the first badge
        // under that item. A badge layout is added only when the item has none yet.
        val badgeView = itemView.findViewById<View>(R.id.badge) ?: LayoutInflater.from(context).inflate(
            R.layout.badge, itemView, true
        ).findViewById<View>(R.id.badge)

        setBadgeVisible(badgeView, true)
    }

    /**
     * Showing sets VISIBLE and animates alpha. Hiding stops that animation and sets GONE.
     */
    fun setBadgeVisible(view: View, show: Boolean) {
        if (show) {
            (view.getTag(R.id.badge) as? ValueAnimator)?.cancel()
            view.visibility = View.VISIBLE
            // Alpha pulses from 0 to 1 and back, 1000 ms each way, until the badge is hidden.
            val animation = ObjectAnimator.ofFloat(view, View.ALPHA, 0.0f, 1.0f).apply {
                duration = 1000
                repeatMode = ValueAnimator.REVERSE
                repeatCount = Animation.INFINITE
            }
            // Stored in the view's tag so the hide branch, or the next show, can cancel this exact
            // animator.
            view.setTag(R.id.badge, animation)
            animation.start()
        } else {
            (view.getTag(R.id.badge) as? ValueAnimator)?.cancel()
            // Cancel leaves alpha wherever the pulse stopped, but GONE hides the badge whatever
            // its alpha.
            view.visibility = View.GONE
        }
    }

    fun startBounce(context: Context, view: View) {
        val myAnim = AnimationUtils.loadAnimation(context, R.anim.bounce)
        // Setting this interpolator replaces any interpolator defined in the bounce resource, so
        // it alone shapes the animation's timing.
        val interpolator = DampedCosineInterpolator(0.2, 20.0)
        myAnim.interpolator = interpolator
        view.startAnimation(myAnim)
    }

    fun notifyTabShown(fragment: Fragment, switching: Boolean) {
        // Any other fragment type falls through and is ignored. The switching flag is passed on
        // unchanged.
        when (fragment) {
            is FeedTabFragment -> fragment.setUserVisible(switching)
            is TabbedCategoryFragment -> fragment.propagateUserVisibility(switching)
            is CityListFragment -> fragment.refreshOrScrollToTop(switching)
            is PollTabsFragment -> fragment.notifyVisibility(switching)
        }
    }

    fun showRateDialog(context: Context) {
        val dialog = Dialog(context, R.style.CustomDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_rate)

        val ratingBar = dialog.findViewById<RatingBar>(R.id.ratingBar)
        val rateNow = dialog.findViewById<Button>(R.id.rateNow)
        ratingBar.setOnRatingBarChangeListener { _, rating, _ ->
            when {
                // Example: a rating of 5 shows the rate_us label, 3 shows feedback, and 0 hides
                // the button.
                rating > 4 -> {
                    rateNow.text = context.getString(R.string.rate_us)
                    rateNow.visibility = View.VISIBLE
                }

                rating >= 1 -> {
                    rateNow.text = context.getString(R.string.feedback)
                    rateNow.visibility = View.VISIBLE
                }

                else -> {
                    rateNow.visibility = View.GONE
                }
            }
        }

        // Dismiss happens first, then the bar's current rating is acted on. It uses the same
        // "above 4" split as the label logic, so the action matches the label.
        rateNow.setOnClickListener {
            dialog.dismiss()
            handleRating(context, ratingBar.rating)
        }

        dialog.show()
    }

    private fun handleRating(context: Context, rating: Float) {
        // Only ratings above 4 go to AppUtils.openPlayStore. Every lower rating that still shows
        // the button goes to ShareHelper.openWhatsAppContact.
        if (rating > 4) AppUtils.openPlayStore(context)
        else {
            ShareHelper.openWhatsAppContact(context)
        }
    }
}
