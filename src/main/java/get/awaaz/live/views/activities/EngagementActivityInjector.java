/*
 * A static helper writes the given ViewModelFactory straight into EngagementActivity's
 * viewModelFactory field, replacing any earlier value.
 */
package get.awaaz.live.views.activities;

import get.awaaz.live.di.ViewModelFactory;

public final class EngagementActivityInjector implements g.b<EngagementActivity> {
    public static void injectViewModelFactory(EngagementActivity instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
