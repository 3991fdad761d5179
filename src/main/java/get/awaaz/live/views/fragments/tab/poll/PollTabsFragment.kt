/*
 * Shows polls in two swiped tabs, one PollFragment created with true and one with false, titled
 * with the open-poll and closed-poll strings. newInstance stores the source string in the
 * arguments, onCreate reads it back, and onViewCreated builds the pages with it, so source is set
 * before any page exists. The pager adapter holds the pages, and notifyVisibility reaches the
 * visible page through it. Before onViewCreated has run, pagerAdapter is null and notifyVisibility
 * does nothing.
 */
package get.awaaz.live.views.fragments.tab.poll

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import dagger.android.support.AndroidSupportInjection
import get.awaaz.live.R
import get.awaaz.live.views.pager.TitledFragmentPagerAdapter
import get.awaaz.live.views.f.HomeFragment
import get.awaaz.live.views.customviews.tablayout.CustomTabLayout
import java.util.ArrayList

class PollTabsFragment : HomeFragment() {
    private var mContext: Context? = null
    private var pagerAdapter: TitledFragmentPagerAdapter? = null
    private var source = ""



    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        this.mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // The non-null assertion throws if arguments exist without "source"; newInstance
            // always puts it.
            source = it.getString("source")!!
        }
    }

    companion object {
        fun newInstance(source : String): PollTabsFragment {
            val fragment = PollTabsFragment()
            val args = Bundle()
            args.putString("source", source)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_feed, container, false)
    }

    fun notifyVisibility(visible: Boolean) {
        pagerAdapter?.let {
            // Resolves the page at the pager's current index and forwards the flag only when that
            // page is a PollFragment.
            if (it.getItem(requireView().findViewById<ViewPager>(R.id.viewPager).currentItem) is PollFragment) {
                val tab = it.getItem(requireView().findViewById<ViewPager>(R.id.viewPager).currentItem)
                (tab as PollFragment).finishRefreshOrScrollTop(visible)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<CustomTabLayout>(R.id.tabLayout).setupWithViewPager(requireView().findViewById<ViewPager>(R.id.viewPager))
        val fm = childFragmentManager
        val fragments = createTabFragments()
        val tabTitles = arrayListOf(
            mContext!!.resources.getString(R.string.open_poll_title),
            mContext!!.resources.getString(R.string.closed_poll_title)

        )
        // Pages and titles are matched by index, so the first page (true) gets the open-poll title
        // and the second (false) the closed-poll title.
        pagerAdapter = TitledFragmentPagerAdapter(fm, fragments , tabTitles)
        requireView().findViewById<ViewPager>(R.id.viewPager).adapter= pagerAdapter
    }


    fun createTabFragments(): ArrayList<Fragment> {
        val fragmentList = ArrayList<Fragment>()
        fragmentList.add(PollFragment.newInstance(true, source, null))
        fragmentList.add(PollFragment.newInstance(false, source, null))
        return fragmentList
    }
}
