/*
 * Declares an AndroidInjector for TVModeActivity, with a nested Builder acting as its
 * AndroidInjector.Factory.
 */
package get.awaaz.live.di;

import dagger.android.AndroidInjector;
import get.awaaz.live.views.activities.TVModeActivity;

public interface TVModeActivitySubcomponent extends AndroidInjector<TVModeActivity> {

    interface Builder extends AndroidInjector.Factory<TVModeActivity> {
    }
}
