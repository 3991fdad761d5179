/*
 * A static helper writes the given ViewModelFactory straight into SignupActivity's
 * viewModelFactory field, replacing any earlier value.
 */
package get.awaaz.live.views.activities;

import get.awaaz.live.di.ViewModelFactory;

public final class SignupActivityInjector implements g.b<SignupActivity> {
    public static void injectViewModelFactory(SignupActivity instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
