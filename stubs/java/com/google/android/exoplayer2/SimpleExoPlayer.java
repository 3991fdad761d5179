// Stand-in for ExoPlayer 2.9 (not served at a usable version): a player that decodes nothing. It keeps its media source, window,
// position (advancing with the clock while it plays), play-when-ready, playback state and volume, tells its listeners
// of each state change, and delivers player messages when playback reaches their position. A prepared source
// becomes ready on the next turn of the player's looper; its duration stays unknown.
package com.google.android.exoplayer2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.exoplayer2.source.MediaSource;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer implements Player {
    private final Handler handler;
    private final List<EventListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<PlayerMessage, Runnable> pendingMessages = new IdentityHashMap<>();
    private MediaSource mediaSource;
    private int playbackState = STATE_IDLE;
    private boolean playWhenReady;
    private int windowIndex;
    private long positionMs;
    private long positionSetAtMs;
    private float volume = 1f;
    private boolean released;

    SimpleExoPlayer(Context context) {
        Looper looper = Looper.myLooper();
        handler = new Handler(looper != null ? looper : context.getMainLooper());
    }

    public void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        if (released) return;
        this.mediaSource = mediaSource;
        if (resetPosition) {
            windowIndex = 0;
            setPosition(0);
        }
        setPlaybackState(STATE_BUFFERING);
        final MediaSource prepared = mediaSource;
        // The source turns ready on the next turn of the looper without loading anything, and
        // resetState is ignored. Unlike ExoPlayer, it never reports an error here.
        handler.post(() -> {
            if (!released && this.mediaSource == prepared && playbackState == STATE_BUFFERING) {
                setPlaybackState(STATE_READY);
            }
        });
    }

    @Override
    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(EventListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) return;
        setPosition(getCurrentPosition());
        this.playWhenReady = playWhenReady;
        rescheduleMessages();
        notifyStateChanged();
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    @Override
    public void seekTo(long positionMs) {
        seekTo(windowIndex, positionMs);
    }

    @Override
    public void seekTo(int windowIndex, long positionMs) {
        this.windowIndex = windowIndex;
        setPosition(positionMs == C.TIME_UNSET ? 0 : positionMs);
        rescheduleMessages();
    }

    @Override
    public int getCurrentWindowIndex() {
        return windowIndex;
    }

    @Override
    public long getCurrentPosition() {
        if (!isAdvancing()) return positionMs;
        // While the player plays, the position grows with the clock and has no limit. With no
        // duration known, playback never reaches STATE_ENDED.
        return positionMs + (SystemClock.elapsedRealtime() - positionSetAtMs);
    }

    @Override
    public long getContentPosition() {
        return getCurrentPosition();
    }

    /** Nothing is decoded, so the duration of the media is never known. */
    @Override
    public long getDuration() {
        return C.TIME_UNSET;
    }

    public float getVolume() {
        return volume;
    }

    public void setVolume(float volume) {
        // The volume is only stored. Nothing is rendered, so it has no audible effect.
        this.volume = volume;
    }

    public PlayerMessage createMessage(PlayerMessage.Target target) {
        return new PlayerMessage(this, target, handler);
    }

    @Override
    public void release() {
        if (released) return;
        setPosition(getCurrentPosition());
        released = true;
        for (Map.Entry<PlayerMessage, Runnable> e : pendingMessages.entrySet()) {
            e.getKey().getHandler().removeCallbacks(e.getValue());
        }
        pendingMessages.clear();
        listeners.clear();
        mediaSource = null;
        playbackState = STATE_IDLE;
    }

    void schedule(final PlayerMessage message) {
        if (released) return;
        pendingMessages.put(message, () -> {
            if (!released && isAdvancing() && getCurrentPosition() >= message.getPositionMs()) {
                pendingMessages.remove(message);
                message.deliver();
            } else {
                rescheduleMessages();
            }
        });
        rescheduleMessages();
    }

    private boolean isAdvancing() {
        return playWhenReady && playbackState == STATE_READY && !released;
    }

    private void setPosition(long positionMs) {
        this.positionMs = positionMs;
        this.positionSetAtMs = SystemClock.elapsedRealtime();
    }

    private void setPlaybackState(int state) {
        if (playbackState == state) return;
        setPosition(getCurrentPosition());
        playbackState = state;
        rescheduleMessages();
        notifyStateChanged();
    }

    /** While playing, each pending message is posted for the moment playback reaches its position. */
    private void rescheduleMessages() {
        for (Map.Entry<PlayerMessage, Runnable> e : new ArrayList<>(pendingMessages.entrySet())) {
            Handler target = e.getKey().getHandler();
            target.removeCallbacks(e.getValue());
            if (isAdvancing()) {
                target.postDelayed(e.getValue(), Math.max(0, e.getKey().getPositionMs() - getCurrentPosition()));
            }
        }
    }

    private void notifyStateChanged() {
        for (EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, playbackState);
        }
    }
}
