// Stand-in for ExoPlayer 2.9 (not served at a usable version): a source of media for a player.
package com.google.android.exoplayer2.source;

public interface MediaSource {
}
