package get.awaaz.live.views.activities

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.google.android.exoplayer2.i0
import com.google.android.exoplayer2.l_2
import com.google.android.exoplayer2.s0.v
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.a0
import com.google.android.exoplayer2.source.y
import com.google.android.exoplayer2.z
import dagger.android.AndroidInjection
import get.awaaz.live.R
import get.awaaz.live.tracking.AppUtils
import get.awaaz.live.tracking.PrefsHelper
import get.awaaz.live.tracking.config.ConfigManager
import get.awaaz.live.views.helper.Navigator
import kotlinx.android.synthetic.main.activity_update.*

class UpdateActivity : BaseActivity() {

    private var player: i0? = null
    // Saved from the player when it is released and passed to the next player that initPlayer
    // builds.
    private var playWhenReady = true
    private var playerListener: PlayerEventListener? = null

    private fun hideLoadingAnimation() {
        if (lottieAnimation.d()) {
            lottieAnimation.a()
            lottieAnimation.setVisibility(View.GONE)
        }
    }

    private fun initPlayer() {
        // The guard stops a repeated call from building a second player and listener.
        if (player == null) {
            playerListener = PlayerEventListener()
            player = l_2.a(this)
            playerView.setPlayer(player)
            player?.a(playerListener)
            playerView.setShutterBackgroundColor(Color.TRANSPARENT)

            val videoUrl = ConfigManager.config.updateVideoUrl
            val uri = Uri.parse(videoUrl)
            val mediaSource = buildMediaSource(uri)
            val loopingSource = y(mediaSource)
            player?.c(playWhenReady)
            player?.a(loopingSource, true, false)
        }
    }

    private fun releasePlayer() {
        player?.let {
            playWhenReady = it.f()
            it.b(playerListener)
            it.A()
            // Clearing the reference makes the next onResume build a new player.
            player = null
        }
    }

    private fun setupClickListeners() {
        skip.setOnClickListener {
            // A missing city_id (read as 0) sends the user to the location chooser first;
            // otherwise the dashboard opens.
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
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_update)
        setupClickListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is released only here, so it lives through pause and resume.
        releasePlayer()
    }

    override fun onPause() {
        super.onPause()
        // onResume always runs before onPause, and it creates the player when there is none.
        player!!.c(false)
    }

    override fun onResume() {
        super.onResume()
        if(player == null) {
            initPlayer()
        } else {
            player!!.c(true)
        }
    }

    private fun buildMediaSource(uri: Uri): a0 {
        return ExtractorMediaSource.Factory(v(getString(R.string.app_name))).createMediaSource(uri)
    }


    inner class PlayerEventListener : z.b() {
        override fun a(playWhenReady: Boolean, playbackState: Int) {
            // Other states leave the loading animation as it is.
            when (playbackState) {
                3 -> {
                    hideLoadingAnimation()
                }

                2 -> {
                    lottieAnimation.f()
                    lottieAnimation.setVisibility(View.VISIBLE)
                }
            }
        }
    }
}
