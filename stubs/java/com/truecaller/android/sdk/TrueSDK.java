// Stand-in for Truecaller SDK 0.8 (not served at a usable version): there is no Truecaller app
// here. Sign-in answers with the profile a test handed to setProfileForTesting (the stand-in's own
// hook); without one, Truecaller counts as not installed: isUsable() is false and getUserProfile
// fails with ERROR_TYPE_TC_NOT_INSTALLED. The outcome goes to the callback of the last init().
// As in a signed profile, the payload it answers with carries the profile: the Base64 of the JSON of
// its names and phone number (the fields' names as TrueProfile has them).
package com.truecaller.android.sdk;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;
import com.google.gson.Gson;
import java.nio.charset.StandardCharsets;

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
            TrueProfile fields = new TrueProfile();
            fields.firstName = profile.firstName;
            fields.lastName = profile.lastName;
            fields.phoneNumber = profile.phoneNumber;
            profile.payload = Base64.encodeToString(new Gson().toJson(fields).getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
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
