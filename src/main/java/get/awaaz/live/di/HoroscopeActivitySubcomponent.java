/*
 * Declares an AndroidInjector for HoroscopeActivity, with an empty nested Builder acting as its
 * AndroidInjector.Factory.
 */
package get.awaaz.live.di;

import dagger.android.AndroidInjector;
import get.awaaz.live.views.activities.HoroscopeActivity;

public interface HoroscopeActivitySubcomponent extends AndroidInjector<HoroscopeActivity> {

    interface Builder extends AndroidInjector.Factory<HoroscopeActivity> {
    }
}
