// Stand-in for ExoPlayer 2.9 (not served at a usable version): a source of media data.
package com.google.android.exoplayer2.upstream;

public interface DataSource {
    interface Factory {
        DataSource createDataSource();
    }
}
