/*
 * Declares an AndroidInjector for CityActivity, with a nested Builder acting as its
 * AndroidInjector.Factory.
 */
package get.awaaz.live.di;

import dagger.android.AndroidInjector;
import get.awaaz.live.views.activities.CityActivity;

public interface CityActivitySubcomponent extends AndroidInjector<CityActivity> {

    interface Builder extends AndroidInjector.Factory<CityActivity> {
    }
}
