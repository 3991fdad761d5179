package get.awaaz.live.views;

/**
 * Reports a playback event for the item at itemPos, with path, url and count.
 */
public interface PlaybackListener {
    void onPlaybackEvent(int itemPos, String path, String url, int count);
}
