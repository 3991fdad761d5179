/*
 * Declares an AndroidInjector for CityListFragment, with an empty nested Builder acting as its
 * AndroidInjector.Factory.
 */
package get.awaaz.live.di;

import dagger.android.AndroidInjector;
import get.awaaz.live.views.fragments.tab.channel.CityListFragment;

public interface CityListFragmentSubcomponent extends AndroidInjector<CityListFragment> {

    interface Builder extends AndroidInjector.Factory<CityListFragment> {
    }
}
