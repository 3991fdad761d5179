/*
 * Declares an AndroidInjector for LiveReceiverActivity, with an empty nested Builder acting as its
 * AndroidInjector.Factory.
 */
package get.awaaz.live.di;

import dagger.android.AndroidInjector;
import get.awaaz.live.views.activities.LiveReceiverActivity;

public interface LiveReceiverActivitySubcomponent extends AndroidInjector<LiveReceiverActivity> {

    interface Builder extends AndroidInjector.Factory<LiveReceiverActivity> {
    }
}
