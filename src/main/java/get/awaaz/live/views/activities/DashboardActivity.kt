/*
 * Hosts the app's bottom-navigation tabs in one fragment container and sends incoming
 * notifications and deep links to the right screen or tab. handleIntent and routeBundle read the
 * intent's URI or extras. Those that name a tab go through selectTab, which sets the bar's
 * selected item and so runs the navigation listener. The listener tracks the event and calls
 * showTab, which detaches the current primary fragment, adds or reattaches the tagged one, and
 * records it in a tag map and two parallel stacks that back presses unwind. Tab fragments report
 * their inner tab index through a shared TabPositionReceiver, and onResult stores it for the next
 * showTab. Without a stored city, the user is sent to LauncherActivity instead.
 */
package get.awaaz.live.views.activities

import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Parcelable
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.clevertap.android.sdk.CleverTapAPI
import com.google.android.material.bottomnavigation.BottomNavigationView
import dagger.android.AndroidInjection
import get.awaaz.live.R
import get.awaaz.live.analytics.EventTracker
import get.awaaz.live.config.ConfigProvider
import get.awaaz.live.images.ApkHelper
import get.awaaz.live.images.ShareFiles
import get.awaaz.live.tracking.EventTracker as DeepLinkUtils
import get.awaaz.live.tracking.DynamicLinkHelper
import get.awaaz.live.tracking.PrefsHelper
import get.awaaz.live.views.TabPositionReceiver
import get.awaaz.live.views.fragments.tab.category.TabbedCategoryFragment
import get.awaaz.live.views.fragments.tab.channel.ChannelFragment
import get.awaaz.live.views.fragments.tab.poll.PollTabsFragment
import get.awaaz.live.views.fragments.tab.injectors.c.FeedTabFragment
import get.awaaz.live.views.helper.LoginHelper
import get.awaaz.live.views.helper.Navigator
import get.awaaz.live.views.helper.NotificationExtras
import get.awaaz.live.views.helper.ToastUtils
import get.awaaz.live.views.helper.ViewHelper
import io.branch.referral.Branch
import java.io.File
import java.util.Stack

class DashboardActivity : DashboardBaseActivity(), TabPositionReceiver.ResultListener {
    /**
     * Armed by the first back press when only one tab is tracked and cleared 2000 ms later; a
     * second press inside that window lets the activity close.
     */
    private var backPressedOnce = false
    private var tabSwitching = false
    /**
     * Inner tab index for the channel tab, set from a "tab_position" extra or from result code
     * 190, and passed to TabbedCategoryFragment when that tab is created or shown again.
     */
    private var tabPosition = 0
    /**
     * Inner tab index for the feed tab, set from "tab_position" when the target is "Home Tab" or
     * from result code 191.
     */
    private var homeTabPosition = 0
    /**
     * Origin label handed to analytics and the tab fragments; selectTab sets it for one switch and
     * then puts it back to "default", as showTab also does after adding a new feed fragment.
     */
    private var source = "default"
    /**
     * Extra analytics properties; selectTab merges its arguments in for the duration of one switch
     * and clears them afterwards.
     */
    private val arguments = HashMap<String, Any>()
    /**
     * Tabs currently tracked for back navigation, keyed by tag; its size decides whether back pops
     * a tab or asks to exit.
     */
    private val fragments = HashMap<String, Fragment>()
    /**
     * Kept in step with tabPositionStack: each tag pushed or moved in showTab has its bottom-bar
     * index pushed or moved too, and popTab pops one of each.
     */
    private val fragmentStack = Stack<String>()
    private val tabPositionStack = Stack<Int>()
    /**
     * The instance this activity stored in the shared companion receiver, kept so onDestroy can
     * tell whether a newer dashboard has replaced it.
     */
    private var ownReceiver: TabPositionReceiver? = null

    private val mOnNavigationItemSelectedListener: BottomNavigationView.OnNavigationItemSelectedListener =
        object : BottomNavigationView.OnNavigationItemSelectedListener {
            // The showTab index is the item's position in the menu (home 0, channel 1, city 3,
            // poll 4, TV mode at 2, which onResume reads), while the tracking number differs (home
            // 0, channel 2, TV 3, city 4, poll 5). Returning true marks the item checked; TV mode
            // opens its own screen instead of a fragment.
            override fun onNavigationItemSelected(item: MenuItem): Boolean {
                when (item.itemId) {
                    R.id.navigation_channel -> {
                        EventTracker.trackTabOpened(this@DashboardActivity, 2, source, arguments)
                        val mFragment = TabbedCategoryFragment.newInstance(tabPosition)
                        showTab(mFragment, "Channel Tab", true, true, 1)
                        return true
                    }
                    R.id.navigation_tvMode -> {
                        EventTracker.trackTabOpened(this@DashboardActivity, 3, source, arguments)
                        Navigator.openTvMode(this@DashboardActivity)
                        overridePendingTransition(R.anim.slide_up, R.anim.no_change)
                        return true
                    }
                    R.id.navigation_city -> {
                        EventTracker.trackTabOpened(this@DashboardActivity, 4, source, arguments)
                        val mFragment = ChannelFragment.newInstance()
                        showTab(mFragment, "City Tab", true, true, 3)
                        return true
                    }
                    R.id.navigation_home -> {
                        EventTracker.trackTabOpened(this@DashboardActivity, 0, source, arguments)
                        val mFragment = FeedTabFragment.create()
                        showTab(mFragment, "Home Tab", true, true, 0)
                        return true
                    }
                    R.id.navigation_poll -> {
                        // Only the first poll tap does anything here; the badge is removed and the
                        // preference flipped so it is not shown again.
                        clearPollBadge()
                        EventTracker.trackTabOpened(this@DashboardActivity, 5, source, arguments)
                        val mFragment = PollTabsFragment.newInstance(source)
                        showTab(mFragment, "Poll Tab", true, true, 4)
                        return true
                    }
                }

                // An id with no case returns false, so the bar does not mark it selected.
                return false
            }
        }

    /**
     * Runs on each onStart with the intent's URI. Only a successful result whose
     * "+clicked_branch_link" is true is copied into a Bundle by DeepLinkUtils.fillBundle and
     * routed like notification extras.
     */
    private fun initBranchSession() {
        val branch = Branch.getInstance()
        branch.initSession(Branch.BranchReferralInitListener { referringParams, error ->
            if (error == null && referringParams?.optBoolean("+clicked_branch_link", false) == true) {
                val bundle = Bundle()
                DeepLinkUtils.fillBundle(bundle, referringParams.toString())
                routeBundle(bundle)
            }
        }, intent.data, this@DashboardActivity)
    }

    override fun onBackPressed() {
        // With a single tracked tab, back asks for confirmation; with more, it returns to the
        // previous tab instead of leaving.
        if (fragments.size == 1) {
            if (backPressedOnce) {
                super.onBackPressed()
            } else {
                backPressedOnce = true
                ToastUtils.show(this@DashboardActivity, getString(R.string.back_press))

                // The reset is posted on this thread's looper, so after 2000 ms the next press
                // starts the confirmation again.
                Handler().postDelayed({ backPressedOnce = false }, 2000)
            }
        } else {
            popTab()
        }
    }

    private fun popTab() {
        if (fragments.size > 1) {
            // When the stacks still match the map, their top is the tab on screen, so a non-home
            // top is dropped first and the next pop yields the previous tab. Example: stacks
            // Home/0, Channel/1, Poll/4 with three fragments: Poll/4 is dropped, Channel/1 popped
            // and removed from the map, shown without touching the stacks, and menu item 1 is
            // checked.
            if (fragments.size == fragmentStack.size) {
                if (!fragmentStack.peek()
                        .equals("Home Tab", ignoreCase = true)
                ) {
                    tabPositionStack.pop()
                    fragmentStack.pop()
                }
            }
            val key = fragmentStack.pop()
            val index = tabPositionStack.pop()
            val lastFragment = fragments.remove(key)
            // showTab finds the existing fragment by tag and reattaches it; updateStack is false
            // so this pop is not pushed back.
            showTab(lastFragment, key, false, false, index)
            val navigationView =
                findViewById<BottomNavigationView>(R.id.bottomNavigationView)
            val menu = navigationView.menu
            val menuItem = menu.getItem(index)
            // Only the bar's highlight is synced here; the tab itself was shown by the line above.
            menuItem.isChecked = true
        }
    }

    override fun onCreate(savedInstance: Bundle?) {
        // Injection and the attribution metadata are set up before super.onCreate.
        AndroidInjection.inject(this@DashboardActivity)
        setCleverTapAttribution()
        super.onCreate(savedInstance)
        // A city id of 0 means none is stored; the launcher is started with flags that clear this
        // task, and no layout, receiver or download check is set up.
        if (PrefsHelper.getInt(this@DashboardActivity, "city_id", 0) == 0) {
            val intent = Intent(this@DashboardActivity, LauncherActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        } else {
            setContentView(R.layout.activity_dashboard)
            val myToolbar = findViewById<View>(R.id.my_toolbar) as Toolbar
            setSupportActionBar(myToolbar)
            // The share asset is copied while the preference named by ShareFiles.localeShareName
            // is true or not yet stored.
            if (PrefsHelper.getBoolean(
                this@DashboardActivity,
                ShareFiles.localeShareName(this@DashboardActivity),
                    true
                )
            ) {
                ShareFiles.copyShareAsset(this@DashboardActivity)
            }
            val navigation = findViewById<BottomNavigationView>(R.id.bottomNavigationView)
            // The listener must be attached before handleIntent, because selectTab reaches showTab
            // only through it.
            navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener)

            handleIntent(intent)


            // The badge sits on the bar's first child until the poll tab is opened and
            // clearPollBadge flips this flag.
            if (PrefsHelper.getBoolean(
                    this@DashboardActivity,
                    "first_time_poll_clicked",
                    true
                )
            ) {
                val bnv = findViewById<BottomNavigationView>(R.id.bottomNavigationView)
                val menuBuilder = bnv.getChildAt(0)
                ViewHelper.showBadge(this@DashboardActivity, menuBuilder)

            }
            registerTabReceiver()
            checkApkDownload()
        }
    }

    override fun onNewIntent(intent: Intent) {
        try {
            // The click is reported to CleverTap before routing; any failure, including no default
            // instance, is printed and ignored so the intent is still handled.
            CleverTapAPI.getDefaultInstance(this@DashboardActivity)!!.pushNotificationClickedEvent(intent.extras)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        super.onNewIntent(intent)
        handleIntent(intent)
    }

    /**
     * tabSwitching stays true for 200 ms after an existing tab is shown again. Taps in that window
     * reach notifyTabShown as switches.
     */
    private fun scheduleTabReset() {
        tabSwitching = true
        Handler().postDelayed({ tabSwitching = false }, 200)
    }

    override fun onResume() {
        super.onResume()
        // Coming back from TV mode leaves menu item 2 checked, since the listener returned true,
        // so resume selects home, which runs the listener and shows the feed.
        if (findViewById<BottomNavigationView>(R.id.bottomNavigationView) != null) {
            val isTVModeActive =
                findViewById<BottomNavigationView>(R.id.bottomNavigationView).menu.getItem(2).isChecked
            if (isTVModeActive) {
                findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId =
                    R.id.navigation_home
                return
            }
        }
        if (findViewById<BottomNavigationView>(R.id.bottomNavigationView) != null) {
            val isHomeActive =
                findViewById<BottomNavigationView>(R.id.bottomNavigationView).menu.getItem(0).isChecked
            // Otherwise a checked home item is shown again without notifyTabShown, so the feed
            // takes the current homeTabPosition.
            if (isHomeActive) {
                showTab(FeedTabFragment.create(), "Home Tab", false, true, 0)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        initBranchSession()
    }

    override fun onDestroy() {
        // Only the receiver this screen registered is let go; a newer dashboard's stays.
        if (receiver === ownReceiver) receiver = null
        super.onDestroy()
    }

    private fun registerTabReceiver() {
        // Each dashboard creates its own receiver on this thread's handler and replaces the shared
        // one, so results reach the newest instance.
        receiver = TabPositionReceiver(Handler())
        receiver?.setReceiver(this)
        ownReceiver = receiver
    }

    private fun handleIntent(intent: Intent?) {

        // On the first run with TV mode configured to come first, TV mode opens once, the flag is
        // stored so it does not repeat, home is selected beneath it, and the intent's own data is
        // not routed.
        if (ConfigProvider.getConfig().showTvModeFirst() &&
            PrefsHelper.getBoolean(this@DashboardActivity, "is_first_time", true)
        ) {
            Navigator.openTvMode(this@DashboardActivity)
            PrefsHelper.putBoolean2(
                this@DashboardActivity,
                "is_first_time",
                false
            )
            val navigation = findViewById<BottomNavigationView>(R.id.bottomNavigationView)
            navigation.selectedItemId = R.id.navigation_home
        } else {
            val bundle = intent!!.extras
            DynamicLinkHelper.handleIncomingLink(this@DashboardActivity, intent)
            // A URI takes priority over extras: a numeric "id" opens the engagement screen,
            // otherwise a "name" opens that reporter. Example: "?id=42" opens engagement 42, while
            // "?id=abc" falls through to the name check.
            if (intent.data != null) {
                val deepLinkUri = intent.data
                if (deepLinkUri!!.getQueryParameter("id")?.toIntOrNull() != null) {
                    val argBundle = Bundle()
                    val id = deepLinkUri.getQueryParameter("id")
                    argBundle.putInt("id", id!!.toInt())
                    Navigator.openEngagement(this@DashboardActivity, argBundle, "deeplink")
                } else if (deepLinkUri.getQueryParameter("name") != null) {
                    val name = deepLinkUri.getQueryParameter("name")
                    DeepLinkUtils.openReporterByUsername(
                        this@DashboardActivity,
                        name,
                        "deeplink"
                    )
                }
            } else {
                // With no URI the extras are routed; a null bundle ends up selecting the home tab.
                routeBundle(bundle)
            }
        }
    }

    /**
     * Checks run in a fixed order and the first key that matches wins: id, news_entity, tab, city,
     * launch_url, pid, then name, url, user_profile, follow, tv and bid. Many keys are read both
     * as int and as string because payloads may carry either; Bundle.getInt returns the default
     * when the value is a string.
     */
    private fun routeBundle(bundle: Bundle?) {
        if (bundle != null) {
            if (bundle.getInt("id") != 0 || !TextUtils.isEmpty(bundle.getString("id"))) {
                val extras = NotificationExtras.toNotificationBundle(bundle)
                Navigator.openEngagement(this@DashboardActivity, extras, "notification")
            } else if (bundle.getParcelableArrayList<Parcelable>("news_entity") != null) {
                Navigator.openNotificationPlayerWithOpenSource(
                    this@DashboardActivity,
                    0,
                    bundle.getParcelableArrayList("news_entity"),
                    "notification"
                )
            } else if (bundle.getString("tab") != null) {
                var tabName = bundle.getString("tab")
                // An empty tab name falls back to the home tab.
                if (tabName!!.isEmpty()) {
                    tabName = "Home Tab"
                }

                // Example: tab "Home Tab" with tab_position "2" as a string gives 0 from getInt,
                // then parses to 2 and sets homeTabPosition; the same extra with "Channel Tab"
                // sets tabPosition to 2.
                tabPosition = bundle.getInt("tab_position", 0)
                if (tabPosition == 0 && bundle.getString("tab_position")?.toIntOrNull() != null) {
                    if (tabName == "Home Tab") {
                        homeTabPosition =
                            bundle.getString("tab_position", "").toInt()
                    } else {
                        tabPosition = bundle.getString("tab_position", "").toInt()
                    }
                }
                val sourceOpen = bundle.getString("source", "")
                // With an explicit source, the analytics properties come from the serialized map
                // in "args_property_bundle" if present; otherwise the switch is labelled as a
                // notification with the current arguments.
                if (!sourceOpen.isNullOrBlank()) {
                    val mArgumentsMap: HashMap<String, Any> = HashMap()

                    val args = bundle.getSerializable("args_property_bundle")
                    if (args != null) {
                        mArgumentsMap.putAll(args as HashMap<String, Any>)
                    }
                    selectTab(tabName, sourceOpen, mArgumentsMap)
                } else {
                    source = "Notification"
                    selectTab(tabName, "notification", arguments)
                }

            } else if (bundle.getString("city") != null) {
                DeepLinkUtils.openDeepLinks(
                    this@DashboardActivity,
                    bundle.getString("city")
                )
            } else if (bundle.getString("launch_url") != null) {
                Navigator.openUrl(this@DashboardActivity, bundle.getString("launch_url"))
            } else if (bundle.getInt("pid", 0) != 0 || !TextUtils.isEmpty(bundle.getString("pid"))) {
                // Example: pid "17" as a string gives 0 from getInt, so the string is parsed and
                // poll 17 opens.
                var pollId = bundle.getInt("pid", 0)
                if (pollId == 0) {
                    pollId = bundle.getString("pid", "").toInt()
                }

                Navigator.openPollById(this@DashboardActivity, pollId, "notification", null)

            } else {
                if (bundle.getString("name") != null) {
                    DeepLinkUtils.openReporterByUsername(
                        this@DashboardActivity,
                        bundle.getString("name"),
                        "deeplink"
                    )
                } else if (!TextUtils.isEmpty(bundle.getString("url"))) {
                    Navigator.openDeepLink(
                        this@DashboardActivity,
                        "url",
                        bundle.getString("url"),
                        "",
                        null
                    )
                } else if (!TextUtils.isEmpty(bundle.getString("user_profile"))) {
                    // Boolean.parseBoolean gives true only for "true" in any case; any other text
                    // opens with false.
                    val is_user_profile = if (!TextUtils.isEmpty(
                            bundle.getString(
                                "user_profile"
                            )
                        )
                    ) java.lang.Boolean.parseBoolean(bundle.getString("user_profile")) else false
                    LoginHelper.openProfileOrLogin(
                        this@DashboardActivity,
                        is_user_profile,
                        "", ""
                    )
                } else if (!TextUtils.isEmpty(bundle.getString("follow"))) {
                    val is_follow = if (!TextUtils.isEmpty(bundle.getString("follow"))) java.lang.Boolean.parseBoolean(
                        bundle.getString(
                            "follow"
                        )
                    ) else false
                    LoginHelper
                        .openFollowOrLogin(this@DashboardActivity, is_follow)
                } else if (!TextUtils.isEmpty(bundle.getString("tv"))) {
                    Navigator.openTvMode(this@DashboardActivity)
                } else if (!TextUtils.isEmpty(bundle.getString("bid"))) {
                    // The "bid" string is parsed to an int id for the live screen.
                    bundle.getString("bid")?.let {
                        Navigator.openLiveReceiver(
                            this@DashboardActivity,
                            it.toInt(),
                            null,
                            "notification"
                        )
                    }
                }
            }
        } else {
            selectTab("Home Tab", "default", arguments)
        }
    }

    /**
     * Detaches the current primary fragment, then adds the given fragment under its tag, or
     * reattaches one already known by that tag. On reattach the given fragment serves only to pick
     * which inner position to reapply; notifyTabShown runs only for bar taps, and tabSwitching
     * marks repeat taps within 200 ms. Marking the result primary lets the next call detach it,
     * and commitNow applies the change at once so the next findFragmentByTag sees it.
     */
    private fun showTab(
        fragment: Fragment?,
        tag: String,
        isFromNavigation: Boolean,
        updateStack: Boolean,
        tabPosition: Int
    ) {
        val frManager = supportFragmentManager
        val transaction = frManager.beginTransaction()
        val activeFragment = frManager.primaryNavigationFragment
        if (activeFragment != null) {
            transaction.detach(activeFragment)
        }
        val mFragment: Fragment?
        val mTab = frManager.findFragmentByTag(tag)
        if (mTab == null) {
            mFragment = fragment
            transaction.add(R.id.frame_container, mFragment!!, tag)
            // A new feed gets the pending home position and source; source is then reset so later
            // feed creations start from "default".
            if (mFragment is FeedTabFragment) {
                mFragment.selectTab(homeTabPosition, source)
                source = "default"
            }
        } else {
            mFragment = mTab
            transaction.show(mFragment)
            transaction.attach(mFragment)
            if (fragment is TabbedCategoryFragment) {
                (mFragment as TabbedCategoryFragment).selectTab(this@DashboardActivity.tabPosition)
            } else if (fragment is FeedTabFragment) {
                (mFragment as FeedTabFragment).selectTab(
                    homeTabPosition,
                    source
                )
            }
            if (isFromNavigation) {
                ViewHelper.notifyTabShown(mFragment, tabSwitching)
            }

            if (!tabSwitching) {
                scheduleTabReset()
            }
        }
        transaction.setPrimaryNavigationFragment(mFragment)
        transaction.setReorderingAllowed(true)
        transaction.commitNow()
        if (updateStack) {
            // Showing home clears all tracking, so home is always at the bottom of the stacks.
            if (tag.equals("Home Tab", ignoreCase = true)) {
                fragments.clear()
                fragmentStack.clear()
                tabPositionStack.clear()
            }
            fragments[tag] = fragment!!
            if (!fragmentStack.contains(tag)) {
                fragmentStack.push(tag)
                tabPositionStack.push(tabPosition)
            } else {
                // Reopening a tracked tab moves it to the top instead of duplicating it. Example:
                // tags Home, Channel, Poll with indexes 0, 1, 4; tapping Channel gives Home, Poll,
                // Channel and 0, 4, 1. remove on the Int stack removes that value, not an index.
                fragmentStack.remove(tag)
                fragmentStack.push(tag)
                tabPositionStack.remove(tabPosition)
                tabPositionStack.push(tabPosition)
            }
        }
    }

    /**
     * Acts only while "first_time_poll_clicked" is true or unset: it clears the badge on the bar's
     * first child and stores false.
     */
    private fun clearPollBadge() {
        if (PrefsHelper.getBoolean(
                this@DashboardActivity,
                "first_time_poll_clicked",
                true
            )
        ) {
            val navigation = findViewById<BottomNavigationView>(R.id.bottomNavigationView)
            val menuBuilder = navigation.getChildAt(0)
            ViewHelper.clearBadge(this@DashboardActivity, menuBuilder)
            PrefsHelper.putBoolean2(
                this@DashboardActivity,
                "first_time_poll_clicked",
                false
            )

        }
    }

    private fun selectTab(tabName: String, sourceOpen: String, args: HashMap<String, Any>) {
        // Setting selectedItemId runs the navigation listener while source and arguments hold this
        // request's values; both are reset once it returns. A name with no case changes nothing
        // but that reset.
        source = sourceOpen
        arguments.putAll(args)
        when (tabName) {
            "Home Tab" -> {
                val navigationFeed = findViewById<BottomNavigationView>(R.id.bottomNavigationView)
                navigationFeed.selectedItemId = R.id.navigation_home
            }
            "Channel Tab" -> {
                val navigationChannel =
                    findViewById<BottomNavigationView>(R.id.bottomNavigationView)
                navigationChannel.selectedItemId = R.id.navigation_channel
            }
            "TV Mode" -> {
                val navigationTV = findViewById<BottomNavigationView>(R.id.bottomNavigationView)
                navigationTV.selectedItemId = R.id.navigation_tvMode
            }
            "City Tab" -> {
                val navigationCity =
                    findViewById<BottomNavigationView>(R.id.bottomNavigationView)
                navigationCity.selectedItemId = R.id.navigation_city
            }
            "Poll Tab" -> {
                val navigationPoll =
                    findViewById<BottomNavigationView>(R.id.bottomNavigationView)
                navigationPoll.selectedItemId = R.id.navigation_poll
            }
        }
        //clear map
        arguments.clear()
        source = "default"
    }

    /** The logged-out feed's button: starts the in-place login for that tab (see selectTab). */
    fun openFeed(tabId: String, tabName: String) = selectTab(tabId, tabName)

    override fun onResult(resultCode: Int, resultData: Bundle) {
        // Code 190 stores the channel tab's inner index and 191 the feed tab's; other codes are
        // ignored. The stored values are applied the next time those tabs are shown.
        if (resultCode == 190) {
            tabPosition = resultData.getInt("TAB_POSITION")
        } else if (resultCode == 191) {
            homeTabPosition = resultData.getInt(FeedTabFragment.tabPositionKey)
        }
    }

    /**
     * State shared by all dashboard instances. getTabReceiver, resultReceiver and
     * getFeedTabSelectionReceiver each return the same static receiver, so fragments reach
     * whichever dashboard registered last.
     */
    companion object {
        private var receiver: TabPositionReceiver? = null
        /**
         * Only stored and returned here; setActive is called from elsewhere.
         */
        private var isActive = true

        fun setActive(isActive: Boolean){
            this.isActive = isActive
        }

        fun isActive(): Boolean {
            return isActive
        }

        fun getTabReceiver(): TabPositionReceiver? {
            return receiver
        }

        /** The channel tab (code 190) and the feed tab (code 191) report to the same receiver. */
        val resultReceiver: TabPositionReceiver?
            get() = receiver

        fun getFeedTabSelectionReceiver(): TabPositionReceiver? = receiver

        /**
         * The WhatsApp menu icon bounces only while this is true: the feed tab checks it before
         * scheduling the bounce, and each icon setup turns it off.
         */
        private var showTooltip = true

        fun shouldShowTooltip(): Boolean = showTooltip

        fun setShowTooltip(showTooltip: Boolean) {
            this.showTooltip = showTooltip
        }

    }

    private fun checkApkDownload() {
        val fileName = ApkHelper.fileNameFor(ConfigProvider.getConfig().apkUrl())
        val apkFile =
            File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.toString() + File.separator + "apk/$fileName")
        if (!apkFile.exists()) {
            ApkHelper.downloadApk(this, ConfigProvider.getConfig().apkUrl())
        }
    }

    private fun setCleverTapAttribution() {
        // Runs only when a default CleverTap instance exists; the template writes a literal "$" so
        // the metadata key is "$clevertap_attribution_id".
        CleverTapAPI.getDefaultInstance(applicationContext)?.let {
            Branch.getInstance(this).setRequestMetadata("${"$"}clevertap_attribution_id", it.cleverTapAttributionIdentifier)
        }
    }
}
