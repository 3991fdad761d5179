// Stand-in for Play Core 1.7 (not served at a usable version): one state of an update's install.
package com.google.android.play.core.install;

public abstract class InstallState {
    public abstract int installStatus();

    public abstract int installErrorCode();

    public abstract String packageName();
}
