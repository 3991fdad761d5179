/*
 * Declares an AndroidInjector for LauncherActivity, with a nested Builder acting as its
 * AndroidInjector.Factory.
 */
package get.awaaz.live.di;

import dagger.android.AndroidInjector;
import get.awaaz.live.views.activities.LauncherActivity;

public interface LauncherActivitySubcomponent extends AndroidInjector<LauncherActivity> {

    interface Builder extends AndroidInjector.Factory<LauncherActivity> {
    }
}
