// Stand-in for ExoPlayer 2.9 (not served at a usable version): a sink media data is written to.
package com.google.android.exoplayer2.upstream;

public interface DataSink {
}
