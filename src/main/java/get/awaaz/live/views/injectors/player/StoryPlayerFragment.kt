/*
 * Plays one news story's video with ExoPlayer inside a story page, together with reporter details,
 * share, volume and info controls, a bottom info sheet and a first-run hint overlay. onCreateView
 * reads the story from the arguments, wires the views and builds the player through startPlayer.
 * After that, lifecycle callbacks and the public togglePlayback and stopPlayback methods pause,
 * resume, release and rebuild it. releasePlayer saves the position and window index, so the next
 * startPlayer seeks back to where playback stopped. The sheet callback and PlayerEventListener
 * work on the same player and sheet state: expanding the sheet pauses, hiding it resumes, and
 * reaching the end releases the player and asks the host to refresh.
 */
package get.awaaz.live.views.injectors.player

import android.animation.Animator
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment

import com.airbnb.lottie.LottieAnimationView
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.exoplayer2.PlayerMessage
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.ui.SubtitleView
import com.google.android.exoplayer2.Player
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.button.MaterialButton

import get.awaaz.live.R
import get.awaaz.live.analytics.EventTracker
import get.awaaz.live.db.entity.NewsItemEntity
import get.awaaz.live.di.ViewModelFactory
import get.awaaz.live.model.response.news.Reporter
import get.awaaz.live.tracking.EventTracker as ClickTracker
import get.awaaz.live.tracking.PrefsHelper
import get.awaaz.live.config.ConfigProvider
import get.awaaz.live.images.ImageLoader
import get.awaaz.live.images.ShareHelper
import get.awaaz.live.images.ShareType
import get.awaaz.live.views.RefreshListener
import get.awaaz.live.views.helper.ExtendedTimeBar
import get.awaaz.live.views.helper.MediaSourceFactory
import get.awaaz.live.views.helper.ToastUtils
import get.awaaz.live.views.helper.ViewHelper

import javax.inject.Inject

/** The pagers' story pages are asked for under this name too. */
typealias ItemViewerFragment = StoryPlayerFragment

class StoryPlayerFragment : Fragment() {

    /**
     * This is computed on first use, inside startPlayer, and needs the activity to be non-null at
     * that point.
     */
    private val userAgent: String by lazy {
        Util.getUserAgent(
            activity, activity!!.getString(R.string.app_name)
        )
    }

    private var player: SimpleExoPlayer? = null
    private var newsItem: NewsItemEntity? = null
    private var reporter: Reporter? = null
    private var playerView: PlayerView? = null
    private var loadingAnimation: LottieAnimationView? = null
    private var shareButton: ImageView? = null
    private var volumeButton: ImageView? = null
    private var infoButton: ImageView? = null
    private var logoView: ImageView? = null
    private var playerListener: PlayerEventListener? = null
    private var locationText: TextView? = null
    private var actionLayout: LinearLayout? = null
    private var locationLayout: RelativeLayout? = null
    private var bottomSheet: BottomSheetBehavior<*>? = null
    /**
     * Written by releasePlayer and read by startPlayer's seekTo, so a rebuilt player resumes where
     * the old one stopped; like currentWindow it is 0 for the first build.
     */
    private var playbackPosition: Long = 0
    private var currentWindow: Int = 0
    /**
     * Comes from the arguments and is cleared once togglePlayback shows the overlay, so one
     * fragment shows it at most once even before the preference is written.
     */
    private var showFtue: Boolean = false
    private var appContext: Context? = null
    private var listener: RefreshListener? = null
    /**
     * Null until startPlayer first builds a player, and replaced by a new empty map on every
     * rebuild; addProperties, shareStory and the event senders all dereference it with !!.
     */
    private var analyticsProperties: HashMap<String, Any>? = null
    private var subtitleView: SubtitleView? = null
    private var cancelButton: MaterialButton? = null
    private var fingerAnimation: LottieAnimationView? = null
    private var ftueLayout: LinearLayout? = null

    /**
     * Filled by AndroidSupportInjection.inject in onAttach.
     */
    @JvmField
    @Inject
    var viewModelFactory: ViewModelFactory? = null

    /**
     * configureSubtitles dereferences appContext, so onAttach must already have set it.
     * startPlayer here only builds and prepares the player; playWhenReady is set later, for
     * example by togglePlayback.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                   savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.exo_player_custom_ui, container, false)
        playerView = root.findViewById(R.id.player_view)
        shareButton = root.findViewById(R.id.shareBtn)
        val facebookButton = root.findViewById<ImageView>(R.id.facebookShare)
        infoButton = root.findViewById(R.id.info)
        val bottomSheetLayout = root.findViewById<NestedScrollView>(R.id.bottom_sheet)
        val actionButtonLayout = root.findViewById<LinearLayout>(R.id.actionBtnLayout)
        this.actionLayout = root.findViewById(R.id.actionLayout)
        volumeButton = root.findViewById(R.id.volumeButton)
        logoView = root.findViewById(R.id.awaazLogo)
        val reporterNameView = root.findViewById<TextView>(R.id.reporterNameTextView)
        val infoView = root.findViewById<TextView>(R.id.storyInfo)
        val titleView = root.findViewById<TextView>(R.id.storyTitle)
        val profileImage = root.findViewById<SimpleDraweeView>(R.id.profile_image1)
        loadingAnimation = root.findViewById(R.id.loadingAnimation)
        val seekBar = root.findViewById<ExtendedTimeBar>(R.id.exo_progress)
        val followButton = root.findViewById<MaterialButton>(R.id.followReporter)
        locationLayout = root.findViewById(R.id.locationLayout)
        locationText = root.findViewById(R.id.locationText)
        fingerAnimation = root.findViewById(R.id.fingerImage)
        cancelButton = root.findViewById(R.id.cancelAnimation)
        ftueLayout = root.findViewById(R.id.ftue)

        val args = arguments
        if (args != null) {
            newsItem = args.getParcelable("args_item")
            showFtue = args.getBoolean("is_show_ftue", false)
        }

        subtitleView = playerView!!.subtitleView
        configureSubtitles(subtitleView!!)

        // Most later code dereferences newsItem with !!, so a missing story fails here instead of
        // later.
        if (newsItem == null) throw IllegalStateException("No story provided")

        // The sheet is made visible but starts hidden and hideable, so the info button can switch
        // it between hidden and expanded.
        bottomSheetLayout.visibility = View.VISIBLE
        bottomSheet = BottomSheetBehavior.from(bottomSheetLayout)
        bottomSheet!!.setHideable(true)
        bottomSheet!!.setState(BottomSheetBehavior.STATE_HIDDEN)
        setupBottomSheet()

        titleView.text = newsItem!!.getTitle()
        reporter = newsItem!!.getReporter()
        // Reporter image, name and story info are filled only when the reporter has an id;
        // otherwise those views keep their layout contents.
        if (reporter?.id != null) {
            val currentReporter = reporter!!
            val thumb = currentReporter.getPrevImage()
            ImageLoader.displayImageWithFallback(profileImage, thumb,
                currentReporter.getImage().getUrl())
            reporterNameView.text = currentReporter.getName()
            infoView.text = newsItem!!.getInfo()
        }

        startPlayer()

        // The progress bar only shows the position; touch seeking is turned off.
        seekBar.setEnabled(false)
        seekBar.setForceDisabled(true)

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The location tag and logo appear only when the story's flags ask for them; otherwise
        // they keep their layout visibility.
        newsItem?.let { item ->
            if (item.isShowLocationTag()) {
                locationLayout!!.visibility = View.VISIBLE
                locationText!!.text = item.getLocationName()
            }
            if (item.isShowLogo()) {
                logoView!!.visibility = View.VISIBLE
            }
        }

        shareButton?.setOnClickListener { shareStory() }
        volumeButton?.setOnClickListener { toggleVolume() }
        // A hidden sheet expands, and any other state hides it; handleSheetState tracks the event
        // before either.
        infoButton?.setOnClickListener { handleSheetState(bottomSheet!!.getState() == BottomSheetBehavior.STATE_HIDDEN) }
        actionLayout?.setOnClickListener { sendContentEvent() }
    }

    /**
     * With no player, one is built and played at once. With a paused player, the first-run overlay
     * takes precedence when both the stored flag (default true) and showFtue are true, and
     * playback stays paused until PlayerFtueDismissListener resumes it.
     */
    fun togglePlayback() {
        val currentPlayer = player
        // When a player exists and playWhenReady is true, this call does nothing.
        if (currentPlayer == null) {
            startPlayer()
            player!!.setPlayWhenReady(true)
        } else if (!currentPlayer.playWhenReady) {
            val context = appContext!!
            if (PrefsHelper.getBoolean(context, "is_first_time_player_ftue", true)
                    && showFtue) {
                player?.setPlayWhenReady(false)
                showFtueOverlay()
                showFtue = false
            } else {
                player?.setPlayWhenReady(true)
            }
        }
    }

    fun hideSheet() {
        bottomSheet?.setState(BottomSheetBehavior.STATE_HIDDEN)
    }

    /**
     * Returns false when the sheet behavior was never created.
     */
    fun isSheetExpanded(): Boolean {
        return bottomSheet?.getState() == BottomSheetBehavior.STATE_EXPANDED
    }

    private fun handleSheetState(show: Boolean) {
        EventTracker.trackNewsEvent(appContext!!, "info", newsItem!!)
        if (show) expandSheet() else hideSheet()
    }

    /**
     * Only a player set to play is released, which also saves its position; a paused player is
     * left as it is.
     */
    fun stopPlayback() {
        if (player?.playWhenReady == true) {
            releasePlayer()
        }
    }

    /**
     * When a page becomes visible while already resumed, onResume is called directly so its
     * visibility check passes and a released player is rebuilt and played.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && isResumed()) {
            onResume()
        }
    }

    /**
     * Releasing here also sends a watch-time event if playback got past position 0.
     */
    override fun onDestroy() {
        super.onDestroy()
        releasePlayer()
    }

    /**
     * The player is paused but kept. onResume acts only when player is null, so it stays paused
     * until togglePlayback or the sheet callback sets playWhenReady again.
     */
    override fun onPause() {
        super.onPause()
        player?.setPlayWhenReady(false)
    }

    /**
     * The visibility check keeps pages that are not shown from starting playback; only a released
     * or never-built player is rebuilt here.
     */
    override fun onResume() {
        super.onResume()
        if (!getUserVisibleHint()) return
        if (player == null && newsItem != null) {
            startPlayer()
            player!!.setPlayWhenReady(true)
        }
    }

    /**
     * The finger animation loops: each time it ends it restarts while the stored flag is still
     * true, so once the dismiss listener writes false, the loop stops.
     */
    private fun showFtueOverlay() {
        val layout = ftueLayout ?: return
        layout.setVisibility(View.VISIBLE)
        fingerAnimation?.playAnimation()
        fingerAnimation?.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                val shouldPlay = PrefsHelper.getBoolean(appContext!!,
                    "is_first_time_player_ftue", true)
                if (shouldPlay) fingerAnimation?.playAnimation()
            }
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        cancelButton?.setOnClickListener(PlayerFtueDismissListener(layout, this))
    }

    /**
     * The event is tracked even when there is no player. A volume of exactly 0 is raised to 70f
     * with the volume-up icon; any other value is muted with the volume-off icon.
     */
    private fun toggleVolume() {
        EventTracker.trackNewsEvent(appContext!!, "volume", newsItem!!)
        val currentPlayer = player ?: return
        val volume = currentPlayer.volume
        if (volume.toFloat() == 0f) {
            volumeButton?.setImageDrawable(
                appContext?.resources?.getDrawable(R.drawable.ic_volume_up, null))
            currentPlayer.setVolume(70f)
        } else {
            volumeButton?.setImageDrawable(
                appContext?.resources?.getDrawable(R.drawable.ic_volume_off, null))
            currentPlayer.setVolume(0f)
        }
    }

    /**
     * trim { it <= ' ' } strips spaces and control characters. For location "Pune ", title " Rain"
     * and id 42, the message becomes "*Pune - Rain* \n\n" followed by the share text, the base URL
     * and 42, and the final trim removes only outer whitespace.
     */
    private fun shareStory() {
        val story = newsItem ?: return
        var storyUrl = "\n" + getResources().getString(R.string.share_news_item)
        storyUrl += ConfigProvider.getConfig().getShareBaseUrl() + story.getId()
        val message = "*" + story.getLocationName().trim { it <= ' ' } +
            " - " + story.getTitle().trim { it <= ' ' } + "* \n" + storyUrl
        EventTracker.trackVideoShare(appContext!!, analyticsProperties!!, story.getId())
        ShareHelper.shareByType(appContext!!, ShareType.STORY,
            story.getThumbnailUrl(), message.trim { it <= ' ' })
    }

    /**
     * Only two states act: expanded pauses, and hidden resumes if a player exists; collapsed,
     * dragging and settling leave playback unchanged.
     */
    private fun setupBottomSheet() {
        bottomSheet?.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(sheet: View, offset: Float) {}
            override fun onStateChanged(sheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    player?.setPlayWhenReady(false)
                } else if (newState == BottomSheetBehavior.STATE_HIDDEN && player != null) {
                    player!!.setPlayWhenReady(true)
                }
            }
        })
    }

    private fun expandSheet() {
        bottomSheet?.setState(BottomSheetBehavior.STATE_EXPANDED)
    }

    /**
     * Order matters: the animation is cancelled and the overlay hidden, then the flag is written
     * false so neither togglePlayback nor the looping listener shows it again, then playback
     * resumes.
     */
    private class PlayerFtueDismissListener(
        private val layout: LinearLayout,
        private val fragment: StoryPlayerFragment
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            fragment.fingerAnimation?.cancelAnimation()
            layout.visibility = View.GONE
            PrefsHelper.putBoolean(fragment.appContext!!,
                "is_first_time_player_ftue", false)
            fragment.player?.setPlayWhenReady(true)
        }
    }

    /**
     * If a player already exists, only the view is reattached. Otherwise a fresh analytics map,
     * listener and player are built, and seekTo runs before prepare with resetPosition false, so a
     * player released at 12000 ms in window 0 restarts at (0, 12000).
     */
    private fun startPlayer() {
        if (player != null) {
            playerView!!.setPlayer(player)
            return
        }
        analyticsProperties = HashMap()
        playerListener = PlayerEventListener()

        player = ExoPlayerFactory.newSimpleInstance(activity)
        playerView!!.setPlayer(player)
        player!!.addListener(playerListener as Player.EventListener)
        playerView!!.setShutterBackgroundColor(0)

        // The last argument is true exactly when a stream URL exists, which is the same test
        // parseStreamUri uses to choose its URI.
        val mediaSource = MediaSourceFactory.createMediaSource(
            appContext!!, bandwidthMeter, userAgent, parseStreamUri(),
            newsItem!!.getSubtitleUrl(),
            newsItem!!.getStreamUrl() != null
        )
        player!!.seekTo(currentWindow, playbackPosition)
        player!!.prepare(mediaSource, false, false)

        // Nudge the share button 5 s and 10 s into playback
        player!!.createMessage(object : PlayerMessage.Target {
            override fun handleMessage(markerCount: Int, markerIndex: Any?) {
                ViewHelper.startBounce(appContext!!, shareButton!!)
            }
        }).apply {
            // Positions are in milliseconds. Handler() binds to the calling thread's looper, so
            // the bounce runs on the thread that built the player.
            setPosition(5000L)
            setHandler(Handler())
            send()
        }

        player!!.createMessage(object : PlayerMessage.Target {
            override fun handleMessage(markerCount: Int, markerIndex: Any?) {
                ViewHelper.startBounce(appContext!!, shareButton!!)
            }
        }).apply {
            setPosition(10000L)
            setHandler(Handler())
            send()
        }
    }

    /**
     * The watch time and position are read before release, because the player is unusable
     * afterwards. The icon is reset because a rebuilt player starts at full volume.
     */
    private fun releasePlayer() {
        if (player != null) {
            volumeButton!!.setImageResource(R.drawable.ic_volume_up)
            if (player!!.currentPosition > 0) sendWatchTimeEvent()
            playbackPosition = player!!.currentPosition
            currentWindow = player!!.currentWindowIndex
            player!!.playWhenReady
            player!!.removeListener(playerListener as Player.EventListener)
            player!!.release()
            // Clearing the field lets startPlayer, togglePlayback and onResume build a fresh player
            // later.
            player = null
        }
    }

    /**
     * The shared map is copied, so watch_time never leaks into later share or content events.
     */
    private fun sendWatchTimeEvent() {
        val watchTimeProps = HashMap(analyticsProperties!!)
        // This stores the position reached as the time watched, e.g. 12000.
        watchTimeProps["watch_time"] = player!!.currentPosition
        EventTracker.trackStoryCard(appContext!!, newsItem!!, watchTimeProps)
    }

    /**
     * Works on a copy of the shared properties; the id is stored as a string, next to a fixed
     * content type.
     */
    private fun sendContentEvent() {
        val contentProps = HashMap(analyticsProperties!!)
        contentProps["s_contentid"] = newsItem!!.getId().toString()
        contentProps["s_contenttype"] = "video"
        ClickTracker.trackReporterClick(
            appContext, newsItem!!, contentProps)
    }

    /**
     * startPlayer must have run first, which onCreateView ensures. A later rebuild replaces the
     * map, so properties added here are lost after a release.
     */
    fun addProperties(properties: HashMap<String, Any>) {
        analyticsProperties!!.putAll(properties)
    }

    companion object {
        /**
         * One bandwidth meter is shared by every instance of this fragment.
         */
        private val bandwidthMeter = DefaultBandwidthMeter()

        /**
         * These keys have to match the ones onCreateView reads back.
         */
        fun newInstance(item: NewsItemEntity, showFtue: Boolean): StoryPlayerFragment {
            val fragment = StoryPlayerFragment()
            val args = Bundle()
            args.putBoolean("is_show_ftue", showFtue)
            args.putParcelable("args_item", item)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The style draws white text with a black outline (edge type 1) on a transparent background
     * and window (0). Text size unit 0 is pixels, so captions are 70 px whatever the source
     * styling.
     */
    private fun configureSubtitles(subtitleView: SubtitleView) {
        subtitleView.setApplyEmbeddedStyles(true)
        val textColor = Color.parseColor("#ffffff")
        val bgColor = Color.parseColor("#000000")
        val typeface = androidx.core.content.res.ResourcesCompat.getFont(appContext!!, R.font.noto_sans_bold)
        subtitleView.setStyle(com.google.android.exoplayer2.text.CaptionStyleCompat(
            textColor, 0, 0, 1, bgColor, typeface))
        subtitleView.setFixedTextSize(0, 70f)
    }

    /**
     * A stream URL is preferred; the plain video URL is used only when there is none.
     */
    private fun parseStreamUri(): Uri {
        return if (newsItem?.getStreamUrl() != null) {
            Uri.parse(newsItem?.getStreamUrl())
        } else {
            Uri.parse(newsItem?.getVideoUrl())
        }
    }

    /**
     * Injection runs before super.onAttach. If the host is not a RefreshListener, the cast failure
     * is swallowed and both listener and appContext stay null, so the first appContext!! later
     * throws.
     */
    override fun onAttach(context: Context) {
        dagger.android.support.AndroidSupportInjection.inject(this)
        super.onAttach(context)
        try {
            listener = context as RefreshListener
            appContext = context
        } catch (ignored: ClassCastException) {
        }
    }

    /**
     * The view is hidden only while the animation is still running; an already stopped animation
     * leaves it visible.
     */
    private fun hideLoading() {
        if (loadingAnimation != null) {
            if (loadingAnimation!!.isAnimating()) {
                loadingAnimation!!.cancelAnimation()
                loadingAnimation!!.setVisibility(View.GONE)
            }
        }
    }

    /**
     * Reports errors as a toast, drives the loading animation, closes the sheet when playback
     * becomes ready and forwards subtitle cues.
     */
    inner class PlayerEventListener : Player.DefaultEventListener(), com.google.android.exoplayer2.text.TextRenderer.Output {
        override fun onPlayerError(error: com.google.android.exoplayer2.ExoPlaybackException?) {
            error?.printStackTrace()
            val context = appContext!!
            ToastUtils.show(context, context.resources.getString(R.string.internet_error))
        }

        /**
         * Buffering shows the loader. When playback is ready and the sheet is expanded, the sheet
         * is hidden, and the sheet callback then sets playWhenReady true again.
         */
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            when (playbackState) {
                Player.STATE_BUFFERING -> {
                    loadingAnimation?.playAnimation()
                    loadingAnimation?.setVisibility(View.VISIBLE)
                }
                Player.STATE_READY -> {
                    hideLoading()
                    if (playWhenReady && bottomSheet!!.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                        bottomSheet?.setState(BottomSheetBehavior.STATE_HIDDEN)
                    }
                }
                // After release, player is null. The next onResume or togglePlayback rebuilds it
                // from the saved position.
                Player.STATE_ENDED -> {
                    releasePlayer()
                    // The host is asked to refresh after the finished player is released.
                    listener?.onRefresh()
                }
            }
        }

        /**
         * Cues go to the styled subtitle view set up in configureSubtitles.
         */
        override fun onCues(cues: List<com.google.android.exoplayer2.text.Cue>) {
            subtitleView?.onCues(cues)
        }
    }
}
