/*
 * A static helper writes the given ViewModelFactory straight into SlideshowActivity's
 * viewModelFactory field, replacing any earlier value.
 */
package get.awaaz.live.views.activities;

import get.awaaz.live.di.ViewModelFactory;

public final class SlideshowActivityInjector implements g.b<SlideshowActivity> {
    public static void injectViewModelFactory(SlideshowActivity instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
