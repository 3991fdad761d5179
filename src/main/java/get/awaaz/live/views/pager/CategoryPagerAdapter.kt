/*
 * Supplies a ViewPager with caller-added fragments, titling the first page mTitle and each later
 * page with its category's name.
 */
package get.awaaz.live.views.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import get.awaaz.live.db.entity.CategoryEntity

class CategoryPagerAdapter(fm: FragmentManager, private val categories: List<CategoryEntity>, private val mTitle: String) :
    FragmentPagerAdapter(fm) {
    /**
     * List of fragments which are going to set into ViewPager
     */
    private val mFragmentList = ArrayList<Fragment>()

    override fun getCount(): Int {
        // One extra page for the leading mTitle page, so callers must add categories.size + 1
        // fragments in page order before the pager asks for them.
        return categories.size + 1
    }

    override fun getItem(position: Int): Fragment {
        return mFragmentList[position]
    }

    fun addFragment(fragment: Fragment) {
        mFragmentList.add(fragment)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return if (position == 0)
            mTitle
        else
            categories[position - 1].categoryName
    }

}
