// Stand-in for Truecaller SDK 0.8 (not served at a usable version): the sign-in callbacks.
package com.truecaller.android.sdk;

public interface ITrueCallback {
    void onSuccessProfileShared(TrueProfile profile);

    void onFailureProfileShared(TrueError error);

    void onVerificationRequired();
}
