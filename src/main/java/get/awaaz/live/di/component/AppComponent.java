package get.awaaz.live.di.component;

import android.app.Application;

import get.awaaz.live.AwaazApplication;

/**
 * The app's component: DaggerAppComponent builds it from the Application and injects the
 * AwaazApplication with the injector every screen is injected through.
 */
public interface AppComponent {

    void inject(AwaazApplication awaazApplication);

    interface Builder {
        Builder setApplication(Application application);

        AppComponent build();
    }
}
