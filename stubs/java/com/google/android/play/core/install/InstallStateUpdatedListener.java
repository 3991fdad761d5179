// Stand-in for Play Core 1.7 (not served at a usable version): told each install state change.
package com.google.android.play.core.install;

public interface InstallStateUpdatedListener {
    void onStateUpdate(InstallState state);
}
