/*
 * Declares an AndroidInjector for CityInfoFragment, with an empty nested Builder acting as its
 * AndroidInjector.Factory.
 */
package get.awaaz.live.di;

import dagger.android.AndroidInjector;
import get.awaaz.live.views.fragments.tab.injectors.c.CityInfoFragment;

public interface CityInfoFragmentSubcomponent extends AndroidInjector<CityInfoFragment> {

    interface Builder extends AndroidInjector.Factory<CityInfoFragment> {
    }
}
