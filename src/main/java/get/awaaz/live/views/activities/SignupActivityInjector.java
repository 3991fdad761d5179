package get.awaaz.live.views.activities;

import get.awaaz.live.di.ViewModelFactory;

/**
 * Writes the factory straight into the field, so it must stay non-private.
 */
public final class SignupActivityInjector implements g.b<SignupActivity> {
    public static void injectSession(SignupActivity instance, ViewModelFactory session) {
        instance.viewModelFactory = session;
    }
}
