/*
 * Serves a ViewPager from fragments appended through addFragment, so page positions follow
 * insertion order and the page count is simply how many have been added; no page titles are
 * supplied.
 */
package get.awaaz.live.views.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class FragmentListPagerAdapter(manager: FragmentManager): FragmentPagerAdapter(manager) {
    /**
     * List of fragments which are going to set into ViewPager
     */
    private val mFragmentList = ArrayList<Fragment>()

    override fun getCount(): Int {
        return mFragmentList.size
    }

    override fun getItem(position: Int): Fragment {
        return mFragmentList[position]
    }

    fun addFragment(fragment: Fragment) {
        mFragmentList.add(fragment)
    }
}
