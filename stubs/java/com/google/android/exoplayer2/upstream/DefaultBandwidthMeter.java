// Stand-in for ExoPlayer 2.9 (not served at a usable version): estimates bandwidth from transfers; nothing is transferred, so it holds no estimate.
package com.google.android.exoplayer2.upstream;

public final class DefaultBandwidthMeter {
    public DefaultBandwidthMeter() {}
}
