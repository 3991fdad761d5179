/*
 * A static helper writes the given ViewModelFactory straight into TagActivity's viewModelFactory
 * field, replacing any earlier value.
 */
package get.awaaz.live.views.activities;

import get.awaaz.live.di.ViewModelFactory;

public final class TagActivityInjector implements g.b<TagActivity> {
    public static void injectViewModelFactory(TagActivity instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
