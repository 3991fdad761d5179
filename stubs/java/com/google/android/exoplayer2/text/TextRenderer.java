// Stand-in for ExoPlayer 2.9 (not served at a usable version): the text renderer's output interface.
package com.google.android.exoplayer2.text;

import java.util.List;

public final class TextRenderer {
    private TextRenderer() {}

    public interface Output {
        void onCues(List<Cue> cues);
    }
}
