/*
 * A static helper writes the given ViewModelFactory straight into PlayerActivity's
 * viewModelFactory field, replacing any earlier value.
 */
package get.awaaz.live.views.activities;

import get.awaaz.live.di.ViewModelFactory;

public final class PlayerActivityInjector implements g.b<PlayerActivity> {
    public static void injectViewModelFactory(PlayerActivity instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
