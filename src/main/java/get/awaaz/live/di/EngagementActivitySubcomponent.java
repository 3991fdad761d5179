/*
 * Declares an AndroidInjector for EngagementActivity, with an empty nested Builder acting as its
 * AndroidInjector.Factory.
 */
package get.awaaz.live.di;

import dagger.android.AndroidInjector;
import get.awaaz.live.views.activities.EngagementActivity;

public interface EngagementActivitySubcomponent extends AndroidInjector<EngagementActivity> {

    interface Builder extends AndroidInjector.Factory<EngagementActivity> {
    }
}
