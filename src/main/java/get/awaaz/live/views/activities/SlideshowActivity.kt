/*
 * Runs a full-screen slideshow of feed cards, where each card is either a video news item played
 * through ExoPlayer or a list of polls, and a StoriesProgressView sets the pace. onCreate loads
 * the slideshow for the "fid" extra, sets the story count and binds the card at
 * "item_card_position". bindCard then sends news cards through loadNews and bindNewsDetails into
 * initPlayer, and poll cards through bindPollDetails and loadPollItems into the poll adapter. The
 * stories callbacks onNext and onPrev release the player and bind the neighbouring card, while
 * PlayerEventListener sizes the current story from the video's duration and skips forward when
 * playback ends. Analytics maps baseProperties and watchProperties are shared by every card and
 * rebuilt by bindCard, and poll sharing runs sharePoll, loadShareCard, the shareCardUrl observer,
 * createShareLink and sharePollLink with the poll loader covering the UI throughout.
 */
package get.awaaz.live.views.activities

import android.animation.Animator
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.Player
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.dynamiclinks.ShortDynamicLink
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import dagger.android.AndroidInjection

import get.awaaz.live.R
import get.awaaz.live.SlideshowQuery
import get.awaaz.live.analytics.AnalyticsTracker
import get.awaaz.live.analytics.EventTracker
import get.awaaz.live.db.entity.NewsItemEntity
import get.awaaz.live.di.ViewModelFactory
import get.awaaz.live.enums.ContentType
import get.awaaz.live.feed.PollItemFeedCard
import get.awaaz.live.feed.FeedCardShow.ShowNode
import get.awaaz.live.model.response.poll.PollEntity
import get.awaaz.live.tracking.DynamicLinkHelper
import get.awaaz.live.config.ConfigProvider
import get.awaaz.live.tracking.disableUi
import get.awaaz.live.tracking.enableUi
import get.awaaz.live.images.ImageLoader
import get.awaaz.live.images.ShareHelper
import get.awaaz.live.images.ShareType
import get.awaaz.live.tracking.EventTracker.trackReporterClick
import get.awaaz.live.viewmodel.NewsItemViewModel
import get.awaaz.live.viewmodel.PollViewModel
import get.awaaz.live.viewmodel.SlideshowViewModel
import get.awaaz.live.views.PollListener
import get.awaaz.live.views.poll.PollAdapter
import get.awaaz.live.views.helper.ExtendedTimeBar
import get.awaaz.live.views.helper.MediaSourceFactory
import get.awaaz.live.views.helper.ToastUtils

import java.util.ArrayList
import java.util.HashMap

import javax.inject.Inject

import jp.shts.android.storiesprogressview.StoriesProgressView

/**
 * Serves as the PollListener handed to PollAdapter in setupPollList and as the StoriesListener
 * registered in startStories, so both the poll rows and the progress bar call back into this
 * activity.
 */
class SlideshowActivity : BaseActivity(), PollListener, StoriesProgressView.StoriesListener {

    /**
     * Starts true and is set true again by releasePlayer, so the first ready state of each new
     * player sizes the stories from that video's duration; later ready states leave the stories'
     * duration alone.
     */
    private var playbackPending: Boolean = true
    private var progressBar: ProgressBar? = null
    private var refreshLayout: SmartRefreshLayout? = null
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Rebound by card type: bindNewsDetails points it at R.id.loader_view and bindPollDetails at
     * R.id.progressView, so the buffering loader and the poll loader both act on whichever view
     * was bound last.
     */
    var loaderView: LottieAnimationView? = null
        private set
    private var loaderLayout: FrameLayout? = null
    private var fadeOutAnimation: AlphaAnimation? = null
    private var fadeInAnimation: AlphaAnimation? = null
    private var player: SimpleExoPlayer? = null
    private var mNewsItem: NewsItemEntity? = null
    private var playerView: PlayerView? = null
    private var reporterName: TextView? = null
    private var titleText: TextView? = null
    private var infoText: TextView? = null
    private var locationText: TextView? = null
    private var reporterImage: SimpleDraweeView? = null
    private var shareButton: ImageView? = null
    private var volumeButton: ImageView? = null
    private var infoButton: ImageView? = null
    private var awazLogo: ImageView? = null
    private var playerListener: PlayerEventListener? = null
    private var locationLayout: RelativeLayout? = null
    private var bottomSheetView: LinearLayout? = null
    private var actionButtonLayout: LinearLayout? = null
    private var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>? = null
    /**
     * Holds the player volume read by toggleVolume; only an exact 0 counts as muted there.
     */
    private var volume: Float = 0.toFloat()
    /**
     * Both this and resumePosition keep their initial 0, so every initPlayer seek goes to position
     * 0 of window 0.
     */
    private var resumeWindow: Int = 0
    private var resumePosition: Int = 0
    private var newsViewModel: NewsItemViewModel? = null
    /**
     * Set to the player's duration in milliseconds on the first ready state and passed to
     * startStories.
     */
    private var elapsedTime: Long = 0
    /**
     * Whole seconds of content position, computed by releasePlayer just before the player is
     * released.
     */
    private var watchTime: Long = 0
    /**
     * Index into items of the card on screen; onNext and onPrev keep it within 0 to items.size -
     * 1, and startStories starts the progress bar at this index.
     */
    private var itemCardPosition: Int = 0
    /**
     * Set in onStart and paired with the stop time in onStop for the "player_time" timing event.
     */
    private var startTimeMillis: Long = 0

    private var storiesView: StoriesProgressView? = null
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    lateinit var mSlideshowViewModel: SlideshowViewModel

    /**
     * Stays null until the first slideshow result arrives; onNext and onPrev dereference it with
     * !!, so they rely on the stories only starting after a card is bound.
     */
    private var items: List<ShowNode>? = null
    /**
     * Written by sharePoll and read with !! by sharePollLink at the end of the share chain.
     */
    private var questionTitle: String? = null
    /**
     * One map reused for every card. bindCard clears and refills it, and loadNews and
     * bindPollDetails receive this same object, so addNewsProperties' reassignment keeps the same
     * instance when reached through bindCard.
     */
    private var watchProperties = HashMap<String, Any>()
    /**
     * Holds only the current card's s_contentid and s_contenttype, written by setContentProperties
     * and copied into watchProperties and sendVideoEvent's map.
     */
    private val baseProperties = HashMap<String, Any>()
    private var pollRecyclerView: RecyclerView? = null
    private var pollFrameLayout: FrameLayout? = null
    private var pollViewModel: PollViewModel? = null
    private var pollAdapter: PollAdapter? = null
    private var playerContainer: View? = null

    /**
     * Built on the first initPlayer call from the app name and reused for every media source.
     */
    private val userAgent by lazy { Util.getUserAgent(this, resources.getString(R.string.app_name)) }


    companion object {

        /**
         * Shared by all instances of the activity and passed to every media source built in
         * initPlayer.
         */
        private val bandwidthMeter = com.google.android.exoplayer2.upstream.DefaultBandwidthMeter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so viewModelFactory is set before any ViewModel
        // lookup below.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_slideshow)
        pollFrameLayout = findViewById(R.id.poll_frame_layout)
        playerContainer = findViewById(R.id.player)
        val prevItem = findViewById<FrameLayout>(R.id.previous_item)
        val nextItem = findViewById<TextView>(R.id.next_item)
        storiesView = findViewById(R.id.stories)
        var id = intent.getIntExtra("fid", 0)
        var position = intent.getIntExtra("item_card_position", 0)
        itemCardPosition = position
        // The args_property_bundle extra must be present, because the cast is to a non-null map
        // type.
        var properties = intent.extras?.getSerializable("args_property_bundle") as HashMap<String, Any>

        mSlideshowViewModel = ViewModelProviders
                .of(this, viewModelFactory)
                .get(SlideshowViewModel::class.java)
        // Each non-null result resets the story count and binds the card at the intent's position,
        // not at the current itemCardPosition.
        mSlideshowViewModel.loadResult(id).observe(this, Observer<SlideshowQuery.SlideshowFeedCard> { slideshowFeedCard ->
            if (slideshowFeedCard != null) {
                items = slideshowFeedCard.fragments.feedCardShow.nodes()

                // The count is set before any bindCard so the startStories calls made later by the
                // player or the poll observer have slots to index into.
                storiesView!!.setStoriesCount(items!!.size)

                bindCard(items!![position], properties)
            }
        })

        // Taps on the left and right areas step back or forward through the stories
        prevItem.setOnClickListener { storiesView?.reverse() }
        nextItem.setOnClickListener { storiesView?.skip() }

    }

    override fun onDestroy() {
        // releasePlayer runs before super.onDestroy, so the final watch time is still logged from
        // the live player.
        storiesView!!.destroy()
        releasePlayer()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Playback is paused but not released; onResume restores only the screen flag, so the
        // video stays paused until some other call sets playWhenReady, such as the sheet being
        // hidden.
        if (player != null) {
            player!!.setPlayWhenReady(false)
        }
        setKeepScreenOn(false)
    }

    override fun onResume() {
        super.onResume()
        setKeepScreenOn(true)
    }

    override fun onStart() {
        super.onStart()
        startTimeMillis = System.currentTimeMillis()
    }

    override fun onStop() {
        super.onStop()
        val stopTimeMillis = System.currentTimeMillis()
        // Logs the span from the last onStart to this stop, so each visible period is timed
        // separately.
        EventTracker.trackTiming(this, "player_time", startTimeMillis, stopTimeMillis)
    }

    private fun setupPollList() {

        val pollEntityList = ArrayList<PollEntity>()
        // Starts with an empty list and passes this activity as the listener; bindPollList fills
        // it later through setPolls. A new adapter is built for every poll card.
        pollAdapter = PollAdapter(this, pollEntityList, this)
        layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        pollRecyclerView?.layoutManager = layoutManager
        pollRecyclerView?.adapter = pollAdapter
    }

    private fun showPollLoader() {

        // The stories stay paused while the loader is up; hidePollLoader does not resume them.
        storiesView?.pause()
        fadeInAnimation = AlphaAnimation(0f, 1f)
        fadeInAnimation?.duration = 200
        loaderLayout?.visibility = View.VISIBLE
        loaderView!!.setAnimation("poll_card_loader.json")
        loaderView!!.playAnimation()
        // Speed is set after playAnimation, so it applies to the run already started and to each
        // restart from onAnimationEnd.
        loaderView!!.speed = 2f
        loaderView!!.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            // Repeats the call made after setAnimation each time the animation ends, so the loader
            // keeps going until hidePollLoader cancels it.
            override fun onAnimationEnd(animation: Animator) {
                loaderView!!.playAnimation()
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })

        // The UI stays disabled until hidePollLoader runs. The paths that reach it are the empty
        // shareCardUrl branch, the link failure listener and sharePollLink.
        disableUi(this);
    }

    private fun hidePollLoader() {
        // Cancelling first stops the restart loop set up in showPollLoader before the layout is
        // hidden.
        loaderView!!.cancelAnimation()

        fadeOutAnimation = AlphaAnimation(1f, 0f)
        fadeOutAnimation?.duration = 200

        // The fade-out is attached just as visibility becomes GONE, so the layout animates out
        // instead of vanishing at once.
        loaderLayout?.setAnimation(fadeOutAnimation)
        loaderLayout?.visibility = View.GONE


        // Re-enables the UI that showPollLoader disabled; each share path ends here, whether it
        // succeeds or fails.
        enableUi(this);
    }

    // Stops and hides the loader only while it is animating
    private fun hideLoader() {
        loaderView?.takeIf { it.isAnimating }?.let {
            it.cancelAnimation()
            it.visibility = View.GONE
        }
    }


    /**
     * Runs on every bindNewsDetails call; each setOnClickListener replaces the previous handler,
     * so listeners do not pile up across cards.
     */
    private fun setupClickListeners() {
        actionButtonLayout?.setOnClickListener {
            sendVideoEvent()
        }

        shareButton?.setOnClickListener {
            shareNews()
        }

        volumeButton?.setOnClickListener {
            toggleVolume()
        }

        infoButton?.setOnClickListener {
            // Expands the sheet only when it is hidden; from any other state, including collapsed
            // or dragging, the tap hides it.
            toggleInfoSheet(bottomSheetBehavior?.state == BottomSheetBehavior.STATE_HIDDEN)
        }

    }


    private fun shareNews() {
        // Does nothing until a news item has been bound. For locationName " Pune " and title
        // "Rain", the text becomes "*Pune - Rain* \n\n" followed by the share string, the base URL
        // and the item id, and is then trimmed at both ends.
        mNewsItem?.let { newItem ->
            EventTracker.trackVideoShare(this, watchProperties, newItem.id)
            var shareString: String = "\n" + resources.getString(R.string.share_news_item)
            val config = ConfigProvider.getConfig()
            shareString += config.newsShareBaseUrl + newItem.id
            shareString = "*" + newItem.locationName.trim { it <= ' ' } + " - " + newItem.title + "* \n" + shareString
            ShareHelper.shareByType(this, ShareType.STORY, newItem.thumbnailUrl, shareString.trim { it <= ' ' })
        }

    }

    private fun expandBottomSheet() {
        bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
    }

    private fun hideBottomSheet() {
        bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_HIDDEN)

    }

    private fun toggleVolume() {
        mNewsItem?.let {
            EventTracker.trackNewsEvent(this, "volume", it)
        }

        // Requires a live player; it is built in initPlayer and set to null by releasePlayer.
        volume = player!!.volume

        if (volume == 0f) {
            volumeButton?.setImageDrawable(resources.getDrawable(R.drawable.ic_volume_up, null))
            // Unmuting always restores 70, not the level the player had before muting.
            player!!.setVolume(70f)
        } else {
            volumeButton?.setImageDrawable(resources.getDrawable(R.drawable.ic_volume_off, null))
            player!!.setVolume(0f)
        }

    }

    private fun setKeepScreenOn(on: Boolean) {
        if (on) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    private fun bindPollDetails(pollCardData: PollItemFeedCard, commonProperties: HashMap<String, Any>) {
        // The views are looked up again on every poll card, so they follow the layout currently in
        // the content view.
        progressBar = findViewById(R.id.pollCard_progressBar)
        loaderLayout = findViewById(R.id.progressLayout)
        loaderView = findViewById(R.id.progressView)
        pollRecyclerView = findViewById(R.id.pollRecyclerView)
        refreshLayout = findViewById(R.id.smartRefreshLayout)

        progressBar?.visibility = View.VISIBLE
        // loadPollItems registers the observers, and setupPollList right after creates the adapter
        // that bindPollList's delayed setPolls reads.
        loadPollItems(pollCardData.id(), commonProperties)
        setupPollList()
    }


    private fun bindNewsDetails(news: NewsItemEntity, commonProperties: HashMap<String, Any>) {
        // Set first because initPlayer, resolveMediaUri and the click handlers all read mNewsItem.
        mNewsItem = news

        // Merges the news item's analytics fields into the shared map and makes it the watch map.
        addNewsProperties(commonProperties, news)

        playerView = findViewById(R.id.player_view)
        shareButton = findViewById(R.id.shareButton)
        val facebookShareButton = findViewById<ImageView>(R.id.facebookShare)
        infoButton = findViewById(R.id.info)
        bottomSheetView = findViewById(R.id.bottom_sheet)
        val bottomShareLayout = findViewById<LinearLayout>(R.id.actionBtnLayout)
        actionButtonLayout = findViewById(R.id.share)
        volumeButton = findViewById(R.id.volume)
        awazLogo = findViewById(R.id.awaazLogo)
        reporterName = findViewById(R.id.reporter_name)
        infoText = findViewById(R.id.info_text)
        titleText = findViewById(R.id.title_text)
        reporterImage = findViewById(R.id.reporter_image)
        loaderView = findViewById(R.id.loader_view)
        locationText = findViewById(R.id.locationText)
        locationLayout = findViewById(R.id.locationLayout)

        bottomSheetView?.visibility = View.VISIBLE

        // BottomSheetBehavior.from needs the sheet's layout params to carry a BottomSheetBehavior,
        // so bottom_sheet must sit in a CoordinatorLayout with that behavior.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetView!!)
        bottomSheetBehavior?.setHideable(true)

        // The sheet starts hidden, so the first info tap expands it.
        bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_HIDDEN)

        // Registered after the initial STATE_HIDDEN so that setup state does not reach the
        // callback's player calls.
        setupBottomSheetCallback()

        titleText?.text = mNewsItem!!.title

        if (news.isShowLocationTag) {
            locationText?.text = news.locationName
            locationLayout?.visibility = View.VISIBLE
        } else {
            locationLayout?.visibility = View.GONE
        }

        if (news.isShowLogo) {
            awazLogo?.visibility = View.VISIBLE
        } else {
            awazLogo?.visibility = View.GONE
        }

        val mReporter = mNewsItem!!.reporter
        volumeButton?.setImageResource(R.drawable.ic_volume_up)

        // Reporter image, name and info text are set only when the reporter and its id exist.
        // Otherwise the views are cleared.
        if (mReporter != null && mReporter.id != null) {
            ImageLoader.displayImageWithFallback(reporterImage, mReporter.prevImage, mReporter.image.url)
            reporterName?.text = mReporter.name
            infoText?.text = mNewsItem!!.info
        } else {
            reporterImage?.setImageURI(null as Uri?)
            reporterName?.text = ""
            infoText?.text = ""
        }

        // Called after mNewsItem is set because the media URI and subtitle URL come from it.
        initPlayer()
        val extendedTimeBar: ExtendedTimeBar = findViewById(R.id.exo_progress)
        // The time bar is disabled and force-disabled so the video cannot be scrubbed; the stories
        // bar paces the card instead.
        extendedTimeBar.isEnabled = false
        extendedTimeBar.setForceDisabled(true)

        setupClickListeners()

    }


    private fun addNewsProperties(commonProperties: HashMap<String, Any>, news: NewsItemEntity) {
        // Keys from buildNewsProperties overwrite any matching keys already in the map.
        commonProperties.putAll(EventTracker.buildNewsProperties(news))
        watchProperties = commonProperties
    }

    private fun initPlayer() {
        // A player is built only when none exists; because onNext and onPrev release the player
        // first, each new card gets a fresh player and listener.
        if (player == null) {
            playerListener = PlayerEventListener()
            player = ExoPlayerFactory.newSimpleInstance(this)
            playerView?.player = player
            player!!.addListener(playerListener)
            playerView?.setShutterBackgroundColor(Color.TRANSPARENT)
        }

        val uri = resolveMediaUri()

        // A non-null streamUrl selects the stream path for both the URI and the last flag, and the
        // subtitle URL is passed either way.
        val mediaSource = MediaSourceFactory.createMediaSource2(this, bandwidthMeter, userAgent, uri, mNewsItem!!.subtitleUrl, mNewsItem!!.streamUrl != null)

        player!!.seekTo(resumeWindow, resumePosition.toLong())
        // resetPosition is true and resetState is false, so the source starts from its default
        // position while the player state is kept.
        player!!.prepare(mediaSource, true, false)


        // NOTE: You need to start the player
        player!!.setPlayWhenReady(true)

    }

    private fun sendVideoEvent() {
        // Copies baseProperties instead of watchProperties, then sets the content id and type from
        // the bound news item.
        val commonProperties = HashMap<String, Any>(baseProperties)
        commonProperties["s_contentid"] = mNewsItem!!.id
        commonProperties["s_contenttype"] = "video"
        trackReporterClick(this,
                mNewsItem!!,
                commonProperties)
    }

    private fun logWatchTime(duration: Long) {
        // Writes into the shared watch map, so the watch_time key remains there until the next
        // bindCard clears it.
        watchProperties["watch_time"] = duration
        AnalyticsTracker.trackContentView(this, watchProperties)
    }

    private fun resolveMediaUri(): Uri {
        val uri: Uri
        // streamUrl takes precedence over videoUrl; Uri.parse rejects null, so at least one of the
        // two must be set.
        if (mNewsItem?.streamUrl != null) {
            uri = Uri.parse(mNewsItem?.streamUrl)
        } else {
            uri = Uri.parse(mNewsItem?.videoUrl)
        }
        return uri
    }

    private fun releasePlayer() {
        if (player != null) {
            // contentPosition is divided by 1000 with integer truncation, so 12999 logs 12.
            watchTime = player!!.contentPosition / 1000
            // The watch time is read and logged before release, while contentPosition is still
            // available.
            logWatchTime(watchTime)
            player!!.playWhenReady
            // The listener is detached and cleared so the next initPlayer attaches a fresh
            // PlayerEventListener to the new player.
            player!!.removeListener(playerListener)
            playerListener = null
            player!!.release()
            player = null
        }
        // Reset even when no player existed, so the next player's first ready state resizes the
        // stories.
        playbackPending = true
    }

    private fun setupBottomSheetCallback() {
        // setBottomSheetCallback replaces any earlier callback, so rebinding a news card leaves
        // one callback; both branches require a live player.
        bottomSheetBehavior?.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {

                    // Expanded and hidden states make the same setPlayWhenReady(false) and
                    // setPlayWhenReady(true) calls as onPause and initPlayer. Other states leave
                    // the player alone.
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        player!!.setPlayWhenReady(false)
                    }
                    BottomSheetBehavior.STATE_HIDDEN -> {
                        player!!.setPlayWhenReady(true)
                    }
                    else -> {
                    }
                }

            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
    }

    // Stories listener: move on to the next card
    override fun onNext() {
        // At the last card nothing happens here; finishing is left to onComplete.
        if (itemCardPosition < items!!.size - 1) {
            // The index moves before the player is released and the next card bound, so
            // startStories later starts the stories at the new slot.
            itemCardPosition++;
            releasePlayer()
            // Passing null means the intent's properties are not reapplied; watchProperties starts
            // from baseProperties alone.
            bindCard(items!![itemCardPosition], null)
        }

    }

    // Stories listener: go back to the previous card
    override fun onPrev() {
        // At the first card nothing is rebound, and the current card and player stay as they are.
        if (itemCardPosition > 0) {
            releasePlayer()
            itemCardPosition--
            bindCard(items!![itemCardPosition], null)
        }
    }

    // Stories listener: all stories are done
    override fun onComplete() {
        // Finishes the slideshow the same way as the back key.
        onBackPressed()
    }


    private fun toggleInfoSheet(expand: Boolean) {
        // The info event is tracked only when a news item is bound, but the sheet toggles either
        // way.
        mNewsItem?.let {
            EventTracker.trackNewsEvent(this, "info", it)
        }
        if (expand) {
            expandBottomSheet()
        } else {
            hideBottomSheet()
        }
    }

    private fun updateStoriesPlayback(isPlaying: Boolean) {
        // Maps player state onto the stories bar, so buffering or a paused player also pauses the
        // current story.
        storiesView?.let {
            if (!isPlaying) {
                it.pause()
            } else {
                it.resume()
            }
        }


    }


    private fun bindCard(cardData: ShowNode, properties: HashMap<String, Any>?) {
        // Clearing and refilling the same map keeps the reference held by loadNews' observer
        // valid.
        watchProperties.clear()
        // baseProperties is copied here before setContentProperties runs below, so this copy still
        // holds the content id and type written for the previous card.
        watchProperties.putAll(baseProperties)
        properties?.let {
            watchProperties.putAll(properties)
        }

        // Only news and poll items are handled; any other item type leaves the views and
        // properties as they were.
        if (cardData.item_type() == ContentType.NEWS_ITEM) {
            pollFrameLayout?.visibility = View.GONE
            playerContainer?.visibility = View.VISIBLE
            val newsItemData = cardData.node().fragments().newsItemFeedCard()
            newsItemData?.let {
                setContentProperties(it.id, "video")
                // Passes the shared watch map; the news observer later merges the news properties
                // into this same map.
                loadNews(id = it.id, properties = watchProperties)
            }
        } else if (cardData.item_type() == ContentType.POLL) {
            playerContainer?.visibility = View.GONE
            pollFrameLayout?.visibility = View.VISIBLE
            val pollCardData = cardData.node().fragments().pollItemFeedCard()
            pollCardData?.let {
                setContentProperties(it.id(), "poll")
                bindPollDetails(it, watchProperties)

            }
        }
    }

    private fun setContentProperties(contentId: Int, contentType: String) {
        baseProperties["s_contentid"] = contentId
        baseProperties["s_contenttype"] = contentType
    }

    private fun loadNews(id: Int, properties: HashMap<String, Any>) {

        // The first call creates the ViewModel and one observer; later calls only reload, and the
        // existing observer then receives the new item.
        if (newsViewModel == null) {

            newsViewModel = ViewModelProviders.of(this, viewModelFactory).get(NewsItemViewModel::class.java)

            newsViewModel!!.fetchNewsItem(id).observe(this, Observer<List<NewsItemEntity>> { newsItemEntities ->
                if (newsItemEntities != null) {
                    // Binds only the first entity of each non-null list, reusing the properties
                    // map captured on the first call.
                    bindNewsDetails(newsItemEntities[0], properties)
                }
            })
        } else {
            newsViewModel!!.reloadNewsItem(id)
        }
    }


    private fun loadPollItems(contentId: Int, commonProperties: HashMap<String, Any>) {

        // The three observers are registered once, on the first poll card; later poll cards only
        // call refreshPoll and reuse them.
        if (pollViewModel == null) {
            pollViewModel = ViewModelProviders.of(this, viewModelFactory).get(PollViewModel::class.java)

            pollViewModel!!.loading.observe(this, Observer { aBoolean ->
                if (aBoolean != null) {
                    refreshLayout?.finishRefresh()
                }
            })

            pollViewModel!!.loadPollsById(contentId).observe(this, Observer { pollEntityList ->
                if (pollEntityList != null) {

                    // Poll cards get a fixed 7000 ms story, started before the list is bound.
                    startStories(7000)
                    bindPollList(pollEntityList,  commonProperties)

                }
            })

            pollViewModel!!.shareCardUrl.observe(this, Observer { url ->
                if (!TextUtils.isEmpty(url)) {
                    // contentId is captured from the first poll card, so the current card's id
                    // from baseProperties is used when it is an Int.
                    val pollId = baseProperties["s_contentid"] as? Int ?: contentId
                    logPollShare(pollId)
                    createShareLink(url, pollId)
                } else {
                    // An empty URL ends the share chain here: the loader is hidden and a
                    // no-internet toast is shown.
                    hidePollLoader()
                    ToastUtils.show(this, getString(R.string.no_internet))
                }
            })

        } else {
            pollViewModel!!.refreshPoll(contentId)
        }

    }

    private fun logPollShare(pollId: Int) {
        // Works on a copy, so the poll's content id and type do not leak into the shared watch
        // map.
        val commonProperties = HashMap<String, Any>(watchProperties)
        commonProperties["s_contentid"] = pollId
        commonProperties["s_contenttype"] = "poll"
        EventTracker.trackPollShare(this, commonProperties, pollId)
    }

    private fun createShareLink(imageUrl: String, pollId: Int) {
        val pollLink = ConfigProvider.getConfig().pollShareBaseUrl + pollId
        val linkTask = DynamicLinkHelper.buildShortLink(pollLink)

        linkTask.addOnCompleteListener(object : OnCompleteListener<ShortDynamicLink> {
            override fun onComplete(task: Task<ShortDynamicLink>) {
                // Only a successful task reaches sharePollLink, which hides the loader itself;
                // failures go through onFailure below.
                if (task.isSuccessful) {
                    // Both the result and its shortLink must be non-null on success.
                    val shortUrl = task.result!!.shortLink!!
                    sharePollLink(shortUrl, imageUrl)
                }
            }
        })

        linkTask.addOnSuccessListener(object : OnSuccessListener<ShortDynamicLink> {
            override fun onSuccess(link: ShortDynamicLink?) {

            }

        })

        linkTask.addOnFailureListener(object : OnFailureListener {
            override fun onFailure(e: Exception) {
                ToastUtils.show(this@SlideshowActivity, this@SlideshowActivity.getString(R.string.no_internet))
                hidePollLoader()
                e.printStackTrace()
            }
        })
    }

    private fun sharePollLink(url: Uri, imageUrl: String) {
        // Both placeholders are matched case-sensitively. questionTitle must already be set by
        // sharePoll.
        val shareText = getString(R.string.share_poll_card)
                .replace("\$TITLE", this.questionTitle!!, false)
                .replace("\$LINK", url.toString(), false)


        // The loader is hidden after the share intent is handed off, which also re-enables the UI.
        ShareHelper.shareByType(this, ShareType.POLL, imageUrl, shareText)
        hidePollLoader()
    }

    private fun bindPollList(pollEntities: List<PollEntity>, commonProperties: HashMap<String, Any>) {

        // Only the first poll entity is tracked, so the list must not be empty.
        EventTracker.trackPollView(this, commonProperties, pollEntities[0])

        // Handler() uses the calling thread's looper; after 500 ms it hides the spinner, ends the
        // refresh and hands the polls to the adapter.
        Handler().postDelayed({
            if (progressBar != null) {
                progressBar!!.visibility = View.GONE
            }
            refreshLayout?.finishRefresh()
            if (pollAdapter != null) {
                pollAdapter!!.setPolls(pollEntities)
            }

        }, 500)

    }

    override fun submitVote(pollEntity: PollEntity, itemPosition: Int): Boolean {
        // The vote is sent through the ViewModel using the option at itemPosition; the returned
        // false is all the adapter receives.
        pollViewModel!!.submitVote(pollEntity.pollId, pollEntity.pollOptions[itemPosition].id)
        return false
    }

    override fun sharePoll(pollId: Int, questionTitle: String, isOpen: Boolean) {
        // Stored first because sharePollLink reads it once the short link is ready.
        this.questionTitle = questionTitle
        showPollLoader()
        storiesView!!.pause()
        // Starts the chain that ends in the shareCardUrl observer inside loadPollItems.
        pollViewModel!!.loadShareCard(pollId)
    }

    /**
     * Duration and listener are set before storiesView.startStories(itemCardPosition), so the
     * current slot runs with this card's duration.
     */
    private fun startStories(duration: Long) {
        // Destroying first clears the previous run, whether it came from the last video or from a
        // poll's 7000 ms, before the new duration is set.
        storiesView?.destroy()
        storiesView?.setStoryDuration(duration)
        storiesView?.setStoriesListener(this)
        storiesView?.startStories(itemCardPosition)


    }

    inner class PlayerEventListener : Player.DefaultEventListener() {
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            when (playbackState) {
                // buffering
                2 -> {
                    // The same loader view is shown during buffering and the story is paused, so
                    // time spent buffering is not counted.
                    loaderView!!.playAnimation()
                    loaderView!!.visibility = View.VISIBLE
                    updateStoriesPlayback(false)
                }
                // ready: the first time, the stories get the video's duration
                3 -> {
                    hideLoader()
                    if (playbackPending) {
                        playbackPending = false
                        // For a 45000 ms video the current story slot lasts 45 seconds; later
                        // ready states keep that value.
                        elapsedTime = player!!.duration
                        startStories(elapsedTime)
                    }
                    updateStoriesPlayback(playWhenReady)
                    // When playback resumes with the info sheet open, the sheet is hidden; the
                    // callback's STATE_HIDDEN branch then sets playWhenReady(true) again.
                    if (playWhenReady) {
                        if (bottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
                            bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_HIDDEN)
                        }
                    }
                }
                // ended
                4 -> {
                    // skip() is the same call the next-item tap makes. The player is then released,
                    // which logs its watch time.
                    storiesView?.skip()
                    // After the skip, onNext may already have released the player and built a new
                    // one, in which case this call releases the new player too.
                    releasePlayer()
                }
            }
        }
    }


}
