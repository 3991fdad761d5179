// Stand-in for Play Core 1.7 (not served at a usable version): the update flow's extra result code.
package com.google.android.play.core.install.model;

public final class ActivityResult {
    public static final int RESULT_IN_APP_UPDATE_FAILED = 1;

    private ActivityResult() {
    }
}
