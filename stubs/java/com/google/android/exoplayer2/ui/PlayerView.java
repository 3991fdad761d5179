// Stand-in for ExoPlayer 2.9 (not served at a usable version): a view holding a player: a shutter that covers the (never rendered)
// video until the player is ready, and a subtitle view.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.Player;

public class PlayerView extends FrameLayout {
    private final View shutterView;
    private final SubtitleView subtitleView;
    private final Player.EventListener stateListener = new Player.EventListener() {
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            updateShutter();
        }
    };
    private Player player;
    private int shutterBackgroundColor = Color.BLACK;

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Neither attrs nor defStyleAttr is read for this view's own settings, unlike ExoPlayer's
     * PlayerView, which takes its shutter color and other options from the layout attributes.
     */
    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        shutterView = new View(context);
        shutterView.setBackgroundColor(shutterBackgroundColor);
        addView(shutterView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        subtitleView = new SubtitleView(context);
        addView(subtitleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Player getPlayer() {
        return player;
    }

    public void setPlayer(Player player) {
        if (this.player == player) return;
        if (this.player != null) this.player.removeListener(stateListener);
        this.player = player;
        if (player != null) player.addListener(stateListener);
        updateShutter();
    }

    public int getShutterBackgroundColor() {
        return shutterBackgroundColor;
    }

    public void setShutterBackgroundColor(int color) {
        shutterBackgroundColor = color;
        shutterView.setBackgroundColor(color);
    }

    public SubtitleView getSubtitleView() {
        return subtitleView;
    }

    /**
     * The shutter hides as soon as the playback state is READY, whereas ExoPlayer's PlayerView
     * hides it only once the first video frame has been rendered.
     */
    private void updateShutter() {
        boolean ready = player != null && player.getPlaybackState() == Player.STATE_READY;
        shutterView.setVisibility(ready ? View.INVISIBLE : View.VISIBLE);
    }
}
