/*
 * A static helper writes the given ViewModelFactory straight into RecommendedPlayerActivity's
 * viewModelFactory field, replacing any value already there.
 */
package get.awaaz.live.views.activities;

import get.awaaz.live.di.ViewModelFactory;

public final class RecommendedPlayerActivityInjector implements g.b<RecommendedPlayerActivity> {
    public static void injectViewModelFactory(RecommendedPlayerActivity instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
