// Stand-in for ExoPlayer 2.9 (not served at a usable version): constants the app uses.
package com.google.android.exoplayer2;

public final class C {
    /** A time or duration that is not known or not set. */
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;

    private C() {}
}
