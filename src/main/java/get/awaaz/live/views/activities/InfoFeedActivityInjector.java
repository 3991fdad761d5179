/*
 * A static helper writes the given ViewModelFactory straight into InfoFeedActivity's
 * viewModelFactory field, replacing any earlier value.
 */
package get.awaaz.live.views.activities;

import get.awaaz.live.di.ViewModelFactory;

public final class InfoFeedActivityInjector implements g.b<InfoFeedActivity> {
    public static void injectViewModelFactory(InfoFeedActivity instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
