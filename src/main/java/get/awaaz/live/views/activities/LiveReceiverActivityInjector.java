/*
 * A static helper writes the given ViewModelFactory straight into LiveReceiverActivity's
 * viewModelFactory field, replacing any value already there.
 */
package get.awaaz.live.views.activities;

import get.awaaz.live.di.ViewModelFactory;

public final class LiveReceiverActivityInjector implements g.b<LiveReceiverActivity> {
    public static void injectViewModelFactory(LiveReceiverActivity instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
