// Stand-in for ExoPlayer 2.9 (not served at a usable version): a data source reading local files.
package com.google.android.exoplayer2.upstream;

public final class FileDataSource implements DataSource {
    public FileDataSource() {}
}
