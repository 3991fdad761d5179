// Stand-in for ExoPlayer 2.9 (not served at a usable version): an action for the download manager, and how saved actions are read back.
package com.google.android.exoplayer2.offline;

public abstract class DownloadAction {
    public abstract static class Deserializer {
        public final String type;
        public final int version;

        public Deserializer(String type, int version) {
            this.type = type;
            this.version = version;
        }
    }
}
