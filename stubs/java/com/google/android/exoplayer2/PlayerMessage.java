// Stand-in for ExoPlayer 2.9 (not served at a usable version): a message the player delivers to its target once playback reaches a position.
package com.google.android.exoplayer2;

import android.os.Handler;

public final class PlayerMessage {
    public interface Target {
        void handleMessage(int messageType, Object payload) throws ExoPlaybackException;
    }

    private final SimpleExoPlayer player;
    private final Target target;
    private long positionMs = C.TIME_UNSET;
    private Handler handler;
    private boolean sent;

    PlayerMessage(SimpleExoPlayer player, Target target, Handler defaultHandler) {
        this.player = player;
        this.target = target;
        this.handler = defaultHandler;
    }

    public PlayerMessage setPosition(long positionMs) {
        if (sent) throw new IllegalStateException("Message already sent");
        this.positionMs = positionMs;
        return this;
    }

    public PlayerMessage setHandler(Handler handler) {
        if (sent) throw new IllegalStateException("Message already sent");
        this.handler = handler;
        return this;
    }

    public PlayerMessage send() {
        if (sent) throw new IllegalStateException("Message already sent");
        sent = true;
        player.schedule(this);
        return this;
    }

    long getPositionMs() {
        // An unset position counts as 0, so the message waits until playback is advancing.
        // ExoPlayer delivers a message that has no position at once, whether or not the player is
        // playing.
        return positionMs == C.TIME_UNSET ? 0 : positionMs;
    }

    Handler getHandler() {
        return handler;
    }

    void deliver() {
        try {
            // There is no setType or setPayload in this stub, so every target gets type 0 and a
            // null payload.
            target.handleMessage(0, null);
        } catch (ExoPlaybackException e) {
            throw new IllegalStateException(e);
        }
    }
}
