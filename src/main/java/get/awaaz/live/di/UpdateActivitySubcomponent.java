/*
 * Declares an AndroidInjector for UpdateActivity, with a nested Builder acting as its
 * AndroidInjector.Factory.
 */
package get.awaaz.live.di;

import dagger.android.AndroidInjector;
import get.awaaz.live.views.activities.UpdateActivity;

public interface UpdateActivitySubcomponent extends AndroidInjector<UpdateActivity> {

    interface Builder extends AndroidInjector.Factory<UpdateActivity> {
    }
}
