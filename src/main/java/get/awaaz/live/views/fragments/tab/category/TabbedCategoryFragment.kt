/*
 * Shows news categories as swipeable tabs: a tab layout bound to a ViewPager whose pages are an
 * "All" page followed by one page for each category the category view model emits. The starting
 * tab comes from the "tab_position" argument, and every page change is reported to
 * DashboardActivity's result receiver. The selected index is kept in the companion object, so all
 * instances of this fragment share it. Hosts call selectTab to switch pages and
 * propagateUserVisibility to pass visibility on to the current category page.
 */
package get.awaaz.live.views.fragments.tab.category

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import dagger.android.support.AndroidSupportInjection
import get.awaaz.live.R
import get.awaaz.live.di.ViewModelFactory
import get.awaaz.live.viewmodel.CategoryViewModel
import get.awaaz.live.views.activities.DashboardActivity
import get.awaaz.live.views.pager.CategoryPagerAdapter
import get.awaaz.live.views.f.HomeFragment
import get.awaaz.live.views.customviews.tablayout.CustomTabLayout
import javax.inject.Inject

class TabbedCategoryFragment : HomeFragment(), ViewPager.OnPageChangeListener {
    private var pagerAdapter: CategoryPagerAdapter? = null
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Built on first access in setupViewPager, which runs after onAttach has injected
     * viewModelFactory; the view model is scoped to this fragment.
     */
    private val categoryViewModel: CategoryViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(CategoryViewModel::class.java)
    }

    companion object {
        /**
         * Class-wide, not per instance: overwritten by the arguments in onViewCreated, by
         * selectTab and by each page selection.
         */
        private var currentTab: Int = 0
        fun newInstance(tabIndex: Int): TabbedCategoryFragment {
            val bundle = Bundle()
            bundle.putInt("tab_position", tabIndex)

            return TabbedCategoryFragment().apply { arguments = bundle }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        currentTab = position
        DashboardActivity.resultReceiver?.apply {
            val bundle = Bundle()
            bundle.putInt("TAB_POSITION", currentTab)
            // Sends result code 190 with the index under "TAB_POSITION"; nothing is sent while
            // resultReceiver is null.
            this.send(190, bundle)
        }
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_channel, container, false)
    }

    @SuppressLint("RestrictedApi")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.apply {
            currentTab = getInt("tab_position")
        }
        // The tabs are bound before the pager has an adapter; the adapter is set later, when
        // categories arrive.
        requireView().findViewById<CustomTabLayout>(R.id.tabLayout).setupWithViewPager(requireView().findViewById<ViewPager>(R.id.viewPager))
        setupViewPager(requireView().findViewById(R.id.viewPager), currentTab)
    }

    /**
     * Smooth-scrolls to the page; if the view has not been created, only currentTab changes.
     */
    fun selectTab(index: Int) {
        currentTab = index
        view?.findViewById<ViewPager>(R.id.viewPager)?.setCurrentItem(index, true)
    }

    private fun setupViewPager(viewPager: ViewPager, tabIndex: Int) {
        val allTitle = activity?.resources?.getString(R.string.all)

        // Runs on each emission and replaces the adapter, so all pages are rebuilt and the pager
        // returns to tabIndex, the index captured at setup, not to the latest selection.
        categoryViewModel.getCategories().observe(viewLifecycleOwner, Observer { categories ->
            pagerAdapter = CategoryPagerAdapter(childFragmentManager, categories!!, allTitle!!)
            //Add All fragment first
            pagerAdapter?.addFragment(CategoryFragment.create())
            categories.asSequence().forEach { category ->
                pagerAdapter?.addFragment(CategoryNewsFragment.newInstance(category))
            }
            viewPager.adapter = pagerAdapter

            viewPager.setCurrentItem(tabIndex, true)

            // Keeps every page alive, e.g. 4 categories plus All gives 5 pages and a limit of 5.
            viewPager.offscreenPageLimit = categories.count() + 1
        })
        // Registered once, outside the observer, so it stays in place when the adapter is
        // replaced.
        viewPager.setOnPageChangeListener(this)
    }

    fun propagateUserVisibility(isVisible: Boolean) {
        // Does nothing before categories load or when there is no view; the All page at index 0 is
        // a CategoryFragment, so only category pages receive scrollToTopOrRefresh.
        if (pagerAdapter != null && view != null) {
            if (pagerAdapter?.getItem(requireView().findViewById<ViewPager>(R.id.viewPager).currentItem) is CategoryNewsFragment) {
                (pagerAdapter?.getItem(requireView().findViewById<ViewPager>(R.id.viewPager).currentItem) as CategoryNewsFragment).scrollToTopOrRefresh(isVisible)
            }
        }
    }
}
