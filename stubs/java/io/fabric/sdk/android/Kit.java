// Stand-in for Fabric 1.4 (not served at a usable version; comes with Crashlytics 2.10): a kit
// that Fabric.with starts.
package io.fabric.sdk.android;

import android.content.Context;

public abstract class Kit {
    /** Called once by Fabric.with with the application context. */
    protected abstract void onStart(Context context);
}
