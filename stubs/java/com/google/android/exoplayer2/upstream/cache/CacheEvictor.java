// Stand-in for ExoPlayer 2.9 (not served at a usable version): decides what a cache evicts.
package com.google.android.exoplayer2.upstream.cache;

public interface CacheEvictor {
}
