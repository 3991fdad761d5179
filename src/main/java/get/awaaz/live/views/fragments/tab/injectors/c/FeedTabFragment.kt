/*
 * Hosts a four-page ViewPager with feed, city, state and city-info tabs, and reports tab changes.
 * onViewCreated sets up the pager, the tab strip and the page listener, and starts a category
 * sync. onActivityCreated then creates the child fragments and the titled adapter and picks the
 * starting page. Each page selection refreshes a visible RootFragment, logs the tab with the
 * pending source and sends the position to the dashboard's receiver. setUserVisible forwards the
 * parent's visibility to whichever child page is current. The context kept from onAttach is used
 * through !! and cleared in onDetach, so those calls require an attached fragment.
 */
package get.awaaz.live.views.fragments.tab.injectors.c

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.apollographql.apollo.ApolloClient
import dagger.android.support.AndroidSupportInjection
import get.awaaz.live.R
import get.awaaz.live.analytics.EventTracker
import get.awaaz.live.db.dao.CategoryDao
import get.awaaz.live.sync.CategorySync
import get.awaaz.live.tracking.PrefsHelper
import get.awaaz.live.views.activities.DashboardActivity
import get.awaaz.live.views.pager.TitledFragmentPagerAdapter
import get.awaaz.live.views.f.HomeFragment
import get.awaaz.live.views.customviews.tablayout.CustomTabLayout
import get.awaaz.live.views.helper.LoginHelper
import java.util.ArrayList

/**
 * Feed Fragment
 *
 */

class FeedTabFragment : HomeFragment(), ViewPager.OnPageChangeListener {

    companion object {
        /**
         * Bundle key under which onPageSelected sends the selected position; other classes read it
         * through tabPositionKey.
         */
        private var TAB_POSITION_KEY = "feed_tab_position"

        val tabPositionKey: String get() = TAB_POSITION_KEY

        fun create() = FeedTabFragment()
    }

    lateinit var categoryDao : CategoryDao
    lateinit var apolloClient: ApolloClient

    private var context: Context? = null
    private var pagerAdapter: TitledFragmentPagerAdapter? = null
    private var fragments = ArrayList<Fragment>()

    /**
     * Source reported with the next tab-open event; selectTab sets it and onPageSelected resets it
     * to "default" after logging.
     */
    private var tabSource = "default"

    override fun onPageScrollStateChanged(state: Int) {

    }

    private fun setupViewPager(viewPager: ViewPager) {
        createFragments()
        val fragmentTitles = ArrayList<String>()
        // Titles are added in the same order as the fragments in createFragments, so each index
        // pairs a title with its page.
        fragmentTitles.add(context!!.resources.getString(R.string.your_feed))
        val cityName = PrefsHelper.getString(context!!, "city_name")
        // Throws if no city name is stored; the state name below has the same requirement.
        fragmentTitles.add(cityName!!)
        val stateName = PrefsHelper.getString(context!!, "state_name")
        fragmentTitles.add(stateName!!)
        fragmentTitles.add(context!!.resources.getString(R.string.city_info))
        pagerAdapter =
            TitledFragmentPagerAdapter(childFragmentManager, fragments, fragmentTitles)
        viewPager.adapter = pagerAdapter
        // The value returned by LoginHelper.getServerType() is used directly as the starting page
        // index.
        viewPager.currentItem = LoginHelper.getServerType()
    }

    private fun createFragments() {
        // A new list is made on each call, so every adapter gets fresh child fragments.
        fragments = ArrayList()
        fragments.add(RootFragment.newInstance())
        fragments.add(FeedCityFragment.newInstance())
        fragments.add(NewsFeedFragment.newInstance())
        fragments.add(CityInfoFragment.create())
    }

    private fun initDataLoader() {
        val categorySync = CategorySync()
        // Syncs categories for the stored city id, or 0 when none is stored.
        categorySync.refreshCategories(apolloClient, categoryDao, PrefsHelper.getInt(context!!, "city_id", 0))
    }

    override fun onPageSelected(position: Int) {
        // Refreshes the login feed only when the page is a visible RootFragment.
        pagerAdapter?.getItem(position)?.takeIf { it is RootFragment && it.isVisible }?.let {
            (it as RootFragment).refreshLoginFeed()
        }
        // For example, position 2 is logged as type 1, and position 3 falls to the else branch as
        // 17.
        EventTracker.trackTabOpened(context!!, getTabType(position), tabSource, null)
        tabSource = "default"
        // When there is no receiver, nothing is sent.
        DashboardActivity.getFeedTabSelectionReceiver()?.let {
            val bundle = Bundle()
            bundle.putInt(TAB_POSITION_KEY, position)
            it.send(191, bundle)
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onDestroyView() {
        super<HomeFragment>.onDestroyView()
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super<HomeFragment>.onAttach(context)
        this.context = context
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val viewPager = requireView().findViewById<ViewPager>(R.id.viewPager)
        setupViewPager(viewPager)
    }

    fun setUserVisible(isVisibleToUser: Boolean) {
        // Null when there is no adapter or view yet, in which case no branch of the when below
        // matches.
        val currentFragment = pagerAdapter?.let { adapter -> view?.findViewById<ViewPager>(R.id.viewPager)?.let { adapter.getItem(it.currentItem) } }
        when (currentFragment) {
            is FeedCityFragment -> {
                if (isVisibleToUser) currentFragment.onVisible() else currentFragment.onHidden()
            }
            is NewsFeedFragment -> {
                if (isVisibleToUser) currentFragment.autoRefresh() else currentFragment.scrollToTop()
            }
            is CustomFeedFragment -> {
                if (isVisibleToUser) currentFragment.finishRefreshing() else currentFragment.scrollToTop()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_feed, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewPager = requireView().findViewById<ViewPager>(R.id.viewPager)
        // With four pages, a limit of 3 keeps every page alive while the user swipes between tabs.
        viewPager.offscreenPageLimit = 3
        requireView().findViewById<CustomTabLayout>(R.id.tabLayout).setupWithViewPager(requireView().findViewById<ViewPager>(R.id.viewPager))
        requireView().findViewById<ViewPager>(R.id.viewPager).addOnPageChangeListener(this)
        // Runs after attach, so the context needed for the stored city id is set.
        initDataLoader()
    }

    // Maps the tab position to the tab type reported to the event tracker
    private fun getTabType(position: Int) = when (position) {
        0 -> 14
        1 -> 0
        2 -> 1
        else -> 17
    }

    fun selectTab(tabToSelect: Int, source: String) {
        // Set before the page changes so onPageSelected logs this source rather than "default".
        tabSource = source
        view?.findViewById<ViewPager>(R.id.viewPager)?.setCurrentItem(tabToSelect, true)
    }

    override fun onDetach() {
        super<HomeFragment>.onDetach()
        // After detach, any method that reads context through !! throws.
        context = null
    }
}
