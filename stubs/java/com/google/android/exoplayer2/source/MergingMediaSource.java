// Stand-in for ExoPlayer 2.9 (not served at a usable version): plays several sources side by side (e.g. video and subtitles).
package com.google.android.exoplayer2.source;

import java.util.Arrays;
import java.util.List;

public final class MergingMediaSource implements MediaSource {
    private final List<MediaSource> mediaSources;

    public MergingMediaSource(MediaSource... mediaSources) {
        this.mediaSources = Arrays.asList(mediaSources.clone());
    }
}
