// Stand-in for ExoPlayer 2.9 (not served at a usable version): the action to download a progressive stream.
package com.google.android.exoplayer2.offline;

public final class ProgressiveDownloadAction extends DownloadAction {
    public static final Deserializer DESERIALIZER = new Deserializer("progressive", 0) {};

    private ProgressiveDownloadAction() {}
}
