/*
 * Shows the feed for one city and a toolbar menu of app-wide actions. onCreate reads the city id
 * and name from the launching intent, titles the toolbar with the name and adds a FeedCityFragment
 * on first creation only. onPrepareOptionsMenu wires the WhatsApp and profile items' custom action
 * views so that their clicks go through onOptionsItemSelected, just like plain menu items. The
 * profile badge is driven by the "first_time_profile_clicked" preference, which defaults to true
 * and is set to false on the first profile click.
 */
package get.awaaz.live.views.activities

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import dagger.android.AndroidInjection
import get.awaaz.live.R
import get.awaaz.live.analytics.EventTracker
import get.awaaz.live.analytics.LabelFormatter
import get.awaaz.live.images.ShareHelper
import get.awaaz.live.tracking.PrefsHelper
import get.awaaz.live.views.fragments.tab.injectors.c.FeedCityFragment
import get.awaaz.live.views.helper.LoginHelper
import get.awaaz.live.views.helper.Navigator
import get.awaaz.live.views.helper.ViewHelper
import kotlinx.android.synthetic.main.activity_city.*

class CityActivity : DashboardBaseActivity() {

    // The fragment takes its tab id from LabelFormatter.remapCode(7) and its tab name from
    // getScreenName(7). It is added to frame_container under its class's simple name as the tag.
    private fun showCityTab(cityId: Int, cityName: String){

        //Add Feeds Fragment
        val tabId = LabelFormatter.remapCode(7)
        val fragmentName = LabelFormatter.getScreenName(7)
        val imjectorFragment = FeedCityFragment.newInstance(cityId, cityName, tabId = tabId, tabName = fragmentName)
        addFragment(imjectorFragment, imjectorFragment.javaClass.simpleName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_city)
        // A missing "city_id" extra gives 0.
        val cityId = intent.getIntExtra("city_id", 0)
        val cityName = intent.getStringExtra("city_name")
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setTitle(cityName)
        // After recreation the fragment manager restores the fragment already in frame_container,
        // so adding it again would stack a second copy.
        if (savedInstanceState == null)
            showCityTab(cityId, cityName)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.home_menu, menu)
        // Returning true makes the inflated menu visible.
        return true
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow acts like the back button.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            R.id.share_it_share->{
                ViewHelper.showShareDialog(this@CityActivity)
                return true
            }
            R.id.whatsAppShare->{
                ShareHelper.shareDefaultImage(this, null)
                return true
            }
            R.id.profile->{
                // Writing false here is what hides the profile badge the next time the menu is
                // prepared.
                PrefsHelper.instance.putBoolean(this, "first_time_profile_clicked", false)
                // Users who are not logged in go to login instead, with source "in_app" and the
                // code and screen name for 15.
                if (LoginHelper.isLoginCompleted(this)){
                    Navigator.openProfile(this, false)
                } else {
                    Navigator.openLogin(this, "in_app", LabelFormatter.remapCode(15).toString(), LabelFormatter.getScreenName(15), "", "")
                }
                return true
            }
            R.id.change_state_city->{
                Navigator.openLocationChooser(this, false, "switch")
                return true
            }
            R.id.appInboxMenu->{
                EventTracker.trackTabOpened(this, 16, "default", null)
                Navigator.openAppInbox(this)
                return true
            }

            R.id.settings->{
                val intent = Intent(this, SettingsActivity::class.java)
                startActivity(intent)
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    // Items with custom action views do not trigger onOptionsItemSelected on their own, so each
    // one is wired here every time the menu is prepared.
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        super.onPrepareOptionsMenu(menu)

        // Whats App Menu
        val item = menu.findItem(R.id.whatsAppShare)
        // isBounce is false here, so there is no bounce animation, but the dashboard tooltip is
        // still switched off.
        setupWhatsAppAction(item, false)

        val profile = menu.findItem(R.id.profile)
        setupProfileBadge(profile)

        return super.onPrepareOptionsMenu(menu)
    }

    private fun setupWhatsAppAction(item: MenuItem, isBounce: Boolean) {
        // The menu layout must give this item a FrameLayout action view that contains
        // whatsAppIcon; otherwise the cast or the lookup fails.
        val actionView = item.actionView as FrameLayout
        val imgWhatsapp = actionView.findViewById<ImageView>(R.id.whatsAppIcon)
        if (isBounce)
            ViewHelper.startBounce(this, imgWhatsapp)
        DashboardActivity.setShowTooltip(false)
        actionView.setOnClickListener { onOptionsItemSelected(item) }
    }

    private fun setupProfileBadge(item: MenuItem) {
        val actionView = item.actionView as FrameLayout
        val profileBadge = actionView.findViewById<TextView>(R.id.badge)
        // The preference defaults to true, so the badge shows until the profile item is clicked
        // once.
        val shouldShowBadge = PrefsHelper.instance.getBoolean(this, "first_time_profile_clicked", true)

        if (shouldShowBadge) {
            profileBadge.visibility = View.VISIBLE
            ViewHelper.setBadgeVisible(profileBadge, true)
        }
        actionView.setOnClickListener {
            // shouldShowBadge was read when the menu was prepared. The badge is hidden at once on
            // click, and the preference is then stored as false through onOptionsItemSelected.
            if (shouldShowBadge)
                // means first time after installation user clicked on profile
                ViewHelper.setBadgeVisible(profileBadge, false)
            onOptionsItemSelected(item)
        }
    }
    private fun addFragment(fragment: Fragment, tag: String) {
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.add(R.id.frame_container, fragment, tag)
        // commit only schedules the transaction; the fragment is attached when the main thread
        // runs it, not before this returns.
        transaction.commit()
    }

}
