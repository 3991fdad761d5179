// Stand-in for ExoPlayer 2.9 (not served at a usable version): a progressive media source; it keeps its Uri, data source factory and
// loading settings and extracts nothing.
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSource;

public final class ExtractorMediaSource implements MediaSource {
    public static final class Factory {
        private final DataSource.Factory dataSourceFactory;
        private int continueLoadingCheckIntervalBytes = 1024 * 1024;
        private int minLoadableRetryCount = -1;

        public Factory(DataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        /**
         * ExoPlayer's factory throws if a setter is called after createMediaSource. These setters
         * never check that, and a new value only reaches sources created afterwards.
         */
        public Factory setContinueLoadingCheckIntervalBytes(int bytes) {
            this.continueLoadingCheckIntervalBytes = bytes;
            return this;
        }

        public Factory setMinLoadableRetryCount(int count) {
            this.minLoadableRetryCount = count;
            return this;
        }

        public ExtractorMediaSource createMediaSource(Uri uri) {
            return new ExtractorMediaSource(uri, dataSourceFactory, continueLoadingCheckIntervalBytes, minLoadableRetryCount);
        }
    }

    private final Uri uri;
    private final DataSource.Factory dataSourceFactory;
    private final int continueLoadingCheckIntervalBytes;
    private final int minLoadableRetryCount;

    /**
     * The Uri and the settings are only kept. No data source is ever opened and nothing is
     * extracted.
     */
    private ExtractorMediaSource(Uri uri, DataSource.Factory dataSourceFactory, int continueLoadingCheckIntervalBytes,
                                 int minLoadableRetryCount) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
        this.continueLoadingCheckIntervalBytes = continueLoadingCheckIntervalBytes;
        this.minLoadableRetryCount = minLoadableRetryCount;
    }
}
