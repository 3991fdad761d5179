package get.awaaz.live.views.activities;

import get.awaaz.live.di.ViewModelFactory;

/**
 * Writes the factory straight into the field, so it must stay non-private.
 */
public final class TVModeActivityInjector implements g.b<TVModeActivity> {
    public static void injectSession(TVModeActivity instance, ViewModelFactory session) {
        instance.viewModelFactory = session;
    }
}
