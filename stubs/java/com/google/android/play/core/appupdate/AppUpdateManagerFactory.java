// Stand-in for Play Core 1.7 (not served at a usable version): there is no store here, so the
// manager answers "no update" unless a test's own call to setAppUpdateInfoForTesting (the
// stand-in's hook, off by default) offered one.
package com.google.android.play.core.appupdate;

import android.content.Context;

public final class AppUpdateManagerFactory {
    private static LocalAppUpdateManager manager;

    private AppUpdateManagerFactory() {
    }

    /** One manager per process, so its listeners and install progress are shared. */
    public static synchronized AppUpdateManager create(Context context) {
        if (manager == null) {
            manager = new LocalAppUpdateManager(context == null ? "" : context.getPackageName());
        }
        return manager;
    }

    /** Offers this update to every manager until it is installed or the hook is cleared with null. */
    public static synchronized void setAppUpdateInfoForTesting(AppUpdateInfo info) {
        LocalAppUpdateManager.offered = info;
    }
}
