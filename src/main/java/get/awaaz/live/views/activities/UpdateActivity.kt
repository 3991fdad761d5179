/*
 * Full-screen update prompt that loops the video at the config's updateVideoUrl behind two
 * buttons: skip moves on to location choice or the dashboard, and update calls
 * AppUtils.openPlayStore. The player is built in onResume when none exists, paused in onPause and
 * released in onDestroy. releasePlayer keeps the player's playWhenReady so a player built later
 * starts in the same play state. PlayerEventListener shows or hides the lottie loading animation
 * as playback state changes.
 */
package get.awaaz.live.views.activities

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.LoopingMediaSource
import com.google.android.exoplayer2.Player
import dagger.android.AndroidInjection
import get.awaaz.live.R
import get.awaaz.live.tracking.AppUtils
import get.awaaz.live.tracking.PrefsHelper
import get.awaaz.live.config.ConfigProvider as ConfigManager
import get.awaaz.live.views.helper.Navigator
import kotlinx.android.synthetic.main.activity_update.*

class UpdateActivity : BaseActivity() {

    // Null until the first onResume and again after releasePlayer.
    private var player: SimpleExoPlayer? = null
    private var playWhenReady = true
    private var playerListener: PlayerEventListener? = null

    private fun hideLoadingAnimation() {
        // Only a running animation is cancelled and hidden; an idle one keeps its current
        // visibility.
        if (lottieAnimation.isAnimating) {
            lottieAnimation.cancelAnimation()
            lottieAnimation.setVisibility(View.GONE)
        }
    }

    private fun initPlayer() {
        // The null check keeps a repeated call from building a second player and listener.
        if (player == null) {
            playerListener = PlayerEventListener()
            player = ExoPlayerFactory.newSimpleInstance(this)
            playerView.setPlayer(player)
            player?.addListener(playerListener)
            playerView.setShutterBackgroundColor(Color.TRANSPARENT)

            val videoUrl = ConfigManager.getConfig().updateVideoUrl
            val uri = Uri.parse(videoUrl)
            val mediaSource = buildMediaSource(uri)
            // LoopingMediaSource replays the video without end.
            val loopingSource = LoopingMediaSource(mediaSource)
            player?.setPlayWhenReady(playWhenReady)
            // Prepares from the default position while keeping the rest of the player state.
            player?.prepare(loopingSource, true, false)
        }
    }

    private fun releasePlayer() {
        player?.let {
            // Saved so the next initPlayer call starts playing or paused as this player was.
            playWhenReady = it.playWhenReady
            // The listener is removed before release so the released player sends no more
            // callbacks to it.
            it.removeListener(playerListener)
            it.release()
            player = null
        }
    }

    private fun setupClickListeners() {
        skip.setOnClickListener {
            // A stored city_id of 0, also the default when none is saved, sends skip to the
            // location chooser first.
            if (PrefsHelper.getInt(this, "city_id", 0) == 0) {
                Navigator.openLocationChooser(this, true, "on_boarding")
            } else {
                startActivity(Intent(this, DashboardActivity::class.java))
            }
        }
        update.setOnClickListener {
            AppUtils.openPlayStore(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        // Fade animations are set before the activity is created.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_update)
        setupClickListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        releasePlayer()
    }

    override fun onPause() {
        super.onPause()
        player!!.setPlayWhenReady(false)
    }

    override fun onResume() {
        super.onResume()
        if(player == null) {
            initPlayer()
        } else {
            player!!.setPlayWhenReady(true)
        }
    }

    private fun buildMediaSource(uri: Uri): MediaSource {
        return ExtractorMediaSource.Factory(DefaultHttpDataSourceFactory(getString(R.string.app_name))).createMediaSource(uri)
    }


    inner class PlayerEventListener : Player.DefaultEventListener() {
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            when (playbackState) {
                // State 3 hides the running animation; state 2 shows it and plays it again.
                3 -> {
                    hideLoadingAnimation()
                }

                2 -> {
                    lottieAnimation.playAnimation()
                    lottieAnimation.setVisibility(View.VISIBLE)
                }
            }
        }
    }
}
