/*
 * Declares an AndroidInjector for DashboardActivity, with an empty nested Builder acting as its
 * AndroidInjector.Factory.
 */
package get.awaaz.live.di;

import dagger.android.AndroidInjector;
import get.awaaz.live.views.activities.DashboardActivity;

public interface DashboardActivitySubcomponent extends AndroidInjector<DashboardActivity> {

    interface Builder extends AndroidInjector.Factory<DashboardActivity> {
    }
}
