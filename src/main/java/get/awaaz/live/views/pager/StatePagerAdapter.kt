/*
 * Shows one ViewPager page per state, titled with that state's name, with each page built as a
 * CityListFragment for the state at that position.
 */
package get.awaaz.live.views.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import get.awaaz.live.db.entity.StateEntity
import get.awaaz.live.views.fragments.tab.channel.CityListFragment

class StatePagerAdapter(fm: FragmentManager, private val states: List<StateEntity>) :
    FragmentPagerAdapter(fm) {


    override fun getCount(): Int {
        return states.size
    }

    override fun getItem(position: Int): Fragment {
        // Builds a new fragment on each call; FragmentPagerAdapter only calls this for positions
        // it has not already attached.
        return CityListFragment.newInstance(states[position])
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return states[position].name
    }
}
