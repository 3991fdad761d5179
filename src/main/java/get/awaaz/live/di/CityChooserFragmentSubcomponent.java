/*
 * Declares an AndroidInjector for CityChooserFragment, with an empty nested Builder acting as its
 * AndroidInjector.Factory.
 */
package get.awaaz.live.di;

import dagger.android.AndroidInjector;
import get.awaaz.live.views.chooser.CityChooserFragment;

public interface CityChooserFragmentSubcomponent extends AndroidInjector<CityChooserFragment> {

    interface Builder extends AndroidInjector.Factory<CityChooserFragment> {
    }
}
