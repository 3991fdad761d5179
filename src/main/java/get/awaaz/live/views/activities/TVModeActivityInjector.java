/*
 * A static helper writes the given ViewModelFactory straight into TVModeActivity's
 * viewModelFactory field, replacing any earlier value.
 */
package get.awaaz.live.views.activities;

import get.awaaz.live.di.ViewModelFactory;

public final class TVModeActivityInjector implements g.b<TVModeActivity> {
    public static void injectViewModelFactory(TVModeActivity instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
