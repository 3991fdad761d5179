/*
 * Plays one news item's video full screen with ExoPlayer, alongside an info bottom sheet about the
 * reporter and share, volume and info buttons. onCreate reads the item and start position from the
 * intent, wires the sheet and views, fills the analytics properties and builds the player. The
 * player listener drives the buffering animation, hides the sheet when playback becomes ready, and
 * on playback end calls releasePlayer, which reports watch time and finishes the activity. The
 * sheet callback pauses playback while the sheet is expanded and resumes it once hidden.
 */
package get.awaaz.live.views.activities

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.airbnb.lottie.LottieAnimationView
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.util.Util
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.android.AndroidInjection
import get.awaaz.live.R
import get.awaaz.live.analytics.EventTracker
import get.awaaz.live.analytics.LabelFormatter
import get.awaaz.live.db.entity.NewsItemEntity
import get.awaaz.live.tracking.EventTracker as ReporterTracker
import get.awaaz.live.config.ConfigProvider
import get.awaaz.live.images.ImageLoader
import get.awaaz.live.images.ShareHelper
import get.awaaz.live.images.ShareType
import get.awaaz.live.views.helper.ExtendedTimeBar
import get.awaaz.live.views.helper.MediaSourceFactory
import get.awaaz.live.views.helper.ToastUtils
import java.util.concurrent.TimeUnit

class HoroscopeActivity : BaseActivity() {
    /**
     * Filled once by readIntentExtras; trackWatchTime and trackVideoEvent copy it before adding
     * their own keys, so per-event values never leak into the shared map.
     */
    private val analyticsProps = HashMap<String, Any>()
    private var player: SimpleExoPlayer? = null

    /**
     * Set from the "start_from" extra, which is given in seconds, so 12 becomes 12000;
     * initializePlayer seeks here after preparing.
     */
    private var startPositionMs: Long = 0
    private var playerListener: PlayerListener? = null
    private var volume = 0f

    /**
     * Lazy so the view lookup waits until setContentView has run; the first access is in
     * setupFromIntent.
     */
    private val bottomSheet: BottomSheetBehavior<NestedScrollView> by lazy {
        BottomSheetBehavior.from(
            findViewById<NestedScrollView>(R.id.about)
        )
    }

    inner class PlayerListener : Player.DefaultEventListener() {
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            when (playbackState) {
                Player.STATE_IDLE -> {
                }
                Player.STATE_BUFFERING -> {
                    // The same R.id.buffering view is looked up both as a Lottie view, to animate
                    // it, and as an ImageView, to show it.
                    findViewById<LottieAnimationView>(R.id.buffering).playAnimation()
                    findViewById<ImageView>(R.id.buffering).visibility = View.VISIBLE
                }
                Player.STATE_READY -> {
                    hideBuffering()
                    // Only an expanded sheet is hidden, and only when playback will start; hiding
                    // it fires the sheet callback, which sets playWhenReady to true again.
                    if (playWhenReady && bottomSheet.state == BottomSheetBehavior.STATE_EXPANDED) {
                        bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN)
                    }
                }
                // releasePlayer also calls finish, so the screen closes when the video ends.
                Player.STATE_ENDED -> releasePlayer()
            }
        }

        override fun onPlayerError(error: ExoPlaybackException?) {
            ToastUtils.show(
                this@HoroscopeActivity,
                "Something went wrong. Please check your internet connection."
            )
        }
    }

    lateinit var newsItem: NewsItemEntity

    /**
     * setupFromIntent looks up views, so the layout must be set before it runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.exo_player_custom_ui)
        setupFromIntent()
    }

    override fun onBackPressed() {
        // The first back press only hides an open info sheet; the next one leaves the screen.
        if (bottomSheet.state == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN)
            return
        }
        super.onBackPressed()
        // Runs after super.onBackPressed so watch time is still reported from the player's current
        // position.
        releasePlayer()
        overridePendingTransition(R.anim.no_change, R.anim.slide_down)
    }

    override fun onPause() {
        super.onPause()
        // Keeps the player alive; onResume rebuilds it only when it is null.
        player?.setPlayWhenReady(false)
    }

    override fun onDestroy() {
        // Unlike releasePlayer, this path reports no watch time and does not reset the volume
        // icon.
        player?.removeListener(playerListener)
        player?.release()
        player = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // On the first resume the player already exists from onCreate, so this branch runs only
        // after the player has been released and set to null.
        if (player == null) {
            initializePlayer()
            player?.setPlayWhenReady(true)
        }
    }

    private fun initializePlayer() {
        if (player == null) {
            playerListener = PlayerListener()
            player = ExoPlayerFactory.newSimpleInstance(this)
            playerView.player = player
            player?.addListener(playerListener)
            playerView.shutterBackgroundColor = Color.TRANSPARENT
            // The last argument is true exactly when streamUrl is present, matching the choice
            // made in resolveMediaUri.
            val mediaSource1 = MediaSourceFactory.createMediaSource2(
                this, DefaultBandwidthMeter(),
                Util.getUserAgent(this, getString(R.string.app_name)), resolveMediaUri(), null, newsItem.streamUrl != null
            )
            // The source is prepared with position reset and state kept, then the player seeks to
            // the start position from the intent.
            player?.prepare(mediaSource1, true, false)
            player?.seekTo(startPositionMs)
            player?.setPlayWhenReady(true)
        }
    }

    /**
     * Needs newsItem to be assigned first, so setupFromIntent calls it after reading the
     * parcelable.
     */
    private fun readIntentExtras() {

        intent.getSerializableExtra("args_property_bundle")?.let {
            analyticsProps.putAll(it as HashMap<String, Any>)
        }
        intent.getStringExtra("sun_sign")?.let { !it.isBlank() }
        analyticsProps["s_horoscopesign"] = intent.getStringExtra("sun_sign")
        analyticsProps["contentid"] = newsItem.id
        analyticsProps["s_tabid"] = LabelFormatter.remapCode(3)
        analyticsProps["s_tabname"] = LabelFormatter.getScreenName(3)
    }

    private fun setInfoExpanded(expanded: Boolean) {
        // The "info" event is tracked whether the sheet is being opened or closed.
        EventTracker.trackNewsEvent(this, "info", newsItem)
        if (expanded) {
            bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED)
        } else {
            bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN)
        }
    }

    private fun trackWatchTime(watchTime: Long) {
        val map = HashMap<String, Any>(analyticsProps)
        // watch_time is added only while a player exists; releasePlayer passes the position in
        // milliseconds.
        player?.let {
            map["watch_time"] = watchTime
        }
        EventTracker.trackNewsView(this, newsItem, map)
    }

    private fun trackVideoEvent() {
        val map = HashMap<String, Any>(analyticsProps)
        map["s_contentid"] = newsItem.id
        map["s_contenttype"] = "video"
        ReporterTracker.trackReporterClick(this, newsItem, map)
    }

    private val playerView: PlayerView
        get() = findViewById(R.id.playerView)

    fun getPlayer(): SimpleExoPlayer? {
        return player
    }

    private fun setupBottomSheetCallback() {
        // Playback pauses while the info sheet is expanded and resumes once it is hidden
        bottomSheet.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        player?.setPlayWhenReady(false)
                    }

                    BottomSheetBehavior.STATE_HIDDEN -> {
                        player?.setPlayWhenReady(true)
                    }
                }
            }
        })
    }

    /**
     * newsItem must be assigned first, because bindReporter, readIntentExtras and initializePlayer
     * all read it. The sheet is made visible but set hidden, so it starts off screen until the
     * info button opens it.
     */
    private fun setupFromIntent() {
        newsItem = intent.getParcelableExtra("news_entity")
        startPositionMs = TimeUnit.SECONDS.toMillis(intent.getIntExtra("start_from", 0).toLong())
        findViewById<NestedScrollView>(R.id.about).visibility = View.VISIBLE
        bottomSheet.setHideable(true)
        bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN)
        setupBottomSheetCallback()
        bindReporter()
        setupClickListeners()
        readIntentExtras()
        initializePlayer()
        // Disabling the progress bar stops the user from seeking within the video.
        findViewById<ExtendedTimeBar>(R.id.exo_progress).isEnabled = false
        findViewById<ExtendedTimeBar>(R.id.exo_progress).setForceDisabled(true)
    }

    private fun bindReporter() {
        val reporter = newsItem.reporter
        // The reporter views are filled only when a reporter with a non-null id is present;
        // otherwise they keep their layout defaults.
        if (reporter != null) {
            reporter.id?.toInt()?.let {
                findViewById<SimpleDraweeView>(R.id.reporterImage).apply {
                    ImageLoader.displayImageWithFallback(
                        this, reporter.prevImage, reporter.image.url
                    )
                }
                findViewById<TextView>(R.id.reporterName).apply {
                    text = reporter.name
                }
                findViewById<TextView>(R.id.storyDescription).apply {
                    text = newsItem.info
                }
            }
        }
    }

    private fun setupClickListeners() {
        findViewById<ImageView>(R.id.whatsAppShare).setOnClickListener { shareStory() }
        findViewById<ImageView>(R.id.volume).setOnClickListener { toggleVolume() }
        // Opens the sheet when it is hidden; any other state, such as expanded, hides it.
        findViewById<ImageView>(R.id.info).setOnClickListener { setInfoExpanded(bottomSheet.state == BottomSheetBehavior.STATE_HIDDEN) }
        findViewById<LinearLayout>(R.id.reporterLayout).setOnClickListener { trackVideoEvent() }
    }

    /**
     * The text is built by trimming characters up to the space character from location and title:
     * " City " and "Title " give "*City - Title* ", then a blank line, the share string, the
     * configured base URL and the item id.
     */
    private fun shareStory() {
        val titleText = ("" + newsItem.locationName.trim { it <= ' ' } + " - "
                + newsItem.title.trim { it <= ' ' })
        val preParedText = "\n${resources.getString(R.string.share_news_item)}${ConfigProvider.getConfig().getShareBaseUrl()}${newsItem.id}"
        val subject = "*$titleText* \n$preParedText"
        EventTracker.trackVideoShare(this, analyticsProps, newsItem.id)
        ShareHelper.shareByType(this, ShareType.STORY, newsItem.thumbnailUrl, subject.trim { it <= ' ' })
    }

    /**
     * A volume of 0 is raised to 70 and shows the volume-up icon; any other value mutes and shows
     * the volume-off icon.
     */
    private fun toggleVolume() {
        EventTracker.trackNewsEvent(this, "volume", newsItem)
        if (player != null) {
            volume = player!!.volume
            if (volume == 0f) {
                findViewById<ImageView>(R.id.volume).setImageDrawable(
                    resources.getDrawable(
                        R.drawable.ic_volume_up
                    )
                )
                player?.volume = 70f
            } else {
                findViewById<ImageView>(R.id.volume).setImageDrawable(
                    resources.getDrawable(
                        R.drawable.ic_volume_off
                    )
                )
                player?.volume = 0f
            }
        }
    }

    private fun resolveMediaUri(): Uri {
        // A stream URL, when present, is preferred over the plain video URL.
        return if (newsItem.streamUrl != null) {
            Uri.parse(newsItem.streamUrl)
        } else {
            Uri.parse(newsItem.videoUrl)
        }
    }

    private fun hideBuffering() {
        // The view is hidden only if its animation is still running, so repeated READY states do
        // nothing.
        if (findViewById<LottieAnimationView>(R.id.buffering).isAnimating) {
            findViewById<LottieAnimationView>(R.id.buffering).cancelAnimation()
            findViewById<ImageView>(R.id.buffering).visibility = View.GONE
        }
    }

    fun releasePlayer() {
        // Watch time is reported only for a position above zero, and finish runs even when no
        // player exists.
        val currentPlayer = player
        if (currentPlayer != null) {
            if (currentPlayer.currentPosition > 0) {
                trackWatchTime(currentPlayer.currentPosition)
            }
            findViewById<ImageView>(R.id.volume).setImageResource(R.drawable.ic_volume_up)
            currentPlayer.removeListener(playerListener)
            currentPlayer.release()
            player = null
        }
        finish()
    }
}
