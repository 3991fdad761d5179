// Stand-in for Crashlytics 2.10 (not served at a usable version): when Fabric starts it, it records
// every uncaught exception in memory (nothing is uploaded), then hands it to the handler that was
// installed before it.
package com.crashlytics.android;

import android.content.Context;
import io.fabric.sdk.android.Kit;
import java.util.ArrayList;
import java.util.List;

public class Crashlytics extends Kit {
    private final List<Throwable> recorded = new ArrayList<>();

    @Override
    protected void onStart(Context context) {
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                synchronized (recorded) {
                    recorded.add(throwable);
                }
                if (previous != null) {
                    previous.uncaughtException(thread, throwable);
                }
            }
        });
    }

    /** The crashes recorded so far, oldest first. */
    public List<Throwable> getRecordedCrashes() {
        synchronized (recorded) {
            return new ArrayList<>(recorded);
        }
    }
}
