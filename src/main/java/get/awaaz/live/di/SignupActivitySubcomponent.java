/*
 * Declares an AndroidInjector for SignupActivity, with a nested Builder acting as its
 * AndroidInjector.Factory.
 */
package get.awaaz.live.di;

import dagger.android.AndroidInjector;
import get.awaaz.live.views.activities.SignupActivity;

public interface SignupActivitySubcomponent extends AndroidInjector<SignupActivity> {

    interface Builder extends AndroidInjector.Factory<SignupActivity> {
    }
}
