/*
 * Declares an AndroidInjector for PollActivity, with a nested Builder acting as its
 * AndroidInjector.Factory.
 */
package get.awaaz.live.di;

import dagger.android.AndroidInjector;
import get.awaaz.live.views.activities.PollActivity;

public interface PollActivitySubcomponent extends AndroidInjector<PollActivity> {

    interface Builder extends AndroidInjector.Factory<PollActivity> {
    }
}
