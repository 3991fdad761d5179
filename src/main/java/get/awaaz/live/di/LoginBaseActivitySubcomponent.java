/*
 * Declares an AndroidInjector for LoginBaseActivity, with an empty nested Builder acting as its
 * AndroidInjector.Factory.
 */
package get.awaaz.live.di;

import dagger.android.AndroidInjector;
import get.awaaz.live.views.activities.LoginBaseActivity;

public interface LoginBaseActivitySubcomponent extends AndroidInjector<LoginBaseActivity> {

    interface Builder extends AndroidInjector.Factory<LoginBaseActivity> {
    }
}
