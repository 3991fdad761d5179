// Stand-in for CleverTap Android SDK 3.x (not served at a usable version): registers the activity
// callbacks through which a launch from a CleverTap push is recorded as a notification click.
package com.clevertap.android.sdk;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityLifecycleCallback {
    private static boolean registered;

    private ActivityLifecycleCallback() {
    }

    public static synchronized void register(Application application) {
        if (application == null || registered) {
            return;
        }
        registered = true;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                Bundle extras = activity.getIntent() != null ? activity.getIntent().getExtras() : null;
                if (savedInstanceState == null && extras != null
                        && CleverTapAPI.getNotificationInfo(extras).fromCleverTap) {
                    CleverTapAPI instance = CleverTapAPI.getDefaultInstance(activity);
                    if (instance != null) {
                        instance.pushNotificationClickedEvent(extras);
                    }
                }
            }

            @Override public void onActivityStarted(Activity activity) { }
            // Resume and pause do nothing in this stub, whereas CleverTap's own callback forwards
            // both to CleverTapAPI.
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
    }
}
