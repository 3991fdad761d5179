// Stand-in for Truecaller SDK 0.8 (not served at a usable version): there is no Truecaller app
// here. Sign-in answers with the profile a test handed to setProfileForTesting (the stand-in's own
// hook); without one, Truecaller counts as not installed: isUsable() is false and getUserProfile
// fails with ERROR_TYPE_TC_NOT_INSTALLED. The outcome goes to the callback of the last init().
package com.truecaller.android.sdk;

import android.app.Activity;
import android.content.Intent;

public class TrueSDK {
    private static TrueSDK instance;
    private static volatile TrueProfile testProfile;

    private final TrueSdkScope scope;

    private TrueSDK(TrueSdkScope scope) {
        this.scope = scope;
    }

    public static synchronized void init(TrueSdkScope scope) {
        instance = new TrueSDK(scope);
    }

    public static synchronized TrueSDK getInstance() {
        if (instance == null) {
            throw new IllegalStateException("TrueSDK.init(TrueSdkScope) must be called first");
        }
        return instance;
    }

    /** The stand-in's hook: the profile the next sign-ins answer with; null for none. */
    public static void setProfileForTesting(TrueProfile profile) {
        testProfile = profile;
    }

    public boolean isUsable() {
        return testProfile != null;
    }

    public void getUserProfile(Activity activity) {
        TrueProfile profile = testProfile;
        if (profile != null) {
            scope.callback.onSuccessProfileShared(profile);
        } else {
            scope.callback.onFailureProfileShared(new TrueError(TrueError.ERROR_TYPE_TC_NOT_INSTALLED));
        }
    }

    /** getUserProfile answers at once, so no activity result is ever pending: false. */
    public boolean onActivityResultObtained(Activity activity, int resultCode, Intent data) {
        return false;
    }
}
