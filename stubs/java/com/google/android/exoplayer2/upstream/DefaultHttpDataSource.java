// Stand-in for ExoPlayer 2.9 (not served at a usable version): an HTTP data source sending the given user agent.
package com.google.android.exoplayer2.upstream;

public class DefaultHttpDataSource implements HttpDataSource {
    private final String userAgent;

    public DefaultHttpDataSource(String userAgent) {
        this.userAgent = userAgent;
    }
}
