/*
 * Declares an AndroidInjector for FollowActivity, with a nested Builder acting as its
 * AndroidInjector.Factory.
 */
package get.awaaz.live.di;

import dagger.android.AndroidInjector;
import get.awaaz.live.views.activities.FollowActivity;

public interface FollowActivitySubcomponent extends AndroidInjector<FollowActivity> {

    interface Builder extends AndroidInjector.Factory<FollowActivity> {
    }
}
