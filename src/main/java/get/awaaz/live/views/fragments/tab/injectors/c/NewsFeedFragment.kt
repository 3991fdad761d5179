/*
 * Shows a paged news feed for the state id and name read from preferences, with pull-to-refresh,
 * poll voting and poll sharing. onViewInflated sets things up in a fixed order: it reads the
 * state, binds views, wires refresh, observes the view models, builds the adapter and adds the
 * scroll listener. Feed pages arrive through FeedStateViewModel LiveData and are written into
 * feedItems, which the adapter holds. The isLoading and isRefreshing flags decide whether a
 * delivery is appended or replaces the list. Sharing runs sharePoll, then loadShareCard, then the
 * shareCardUrl observer, createShortLink and shareContent, with the blocking loader shown from
 * start to end.
 */
package get.awaaz.live.views.fragments.tab.injectors.c

import android.animation.Animator
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.dynamiclinks.ShortDynamicLink
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import dagger.android.support.AndroidSupportInjection
import get.awaaz.live.FeedQuery
import get.awaaz.live.R
import get.awaaz.live.analytics.LabelFormatter
import get.awaaz.live.di.ViewModelFactory
import get.awaaz.live.feed.PageInfo
import get.awaaz.live.model.response.poll.PollEntity
import get.awaaz.live.tracking.DynamicLinkHelper
import get.awaaz.live.tracking.PrefsHelper
import get.awaaz.live.config.ConfigProvider
import get.awaaz.live.tracking.disableUi
import get.awaaz.live.tracking.enableUi
import get.awaaz.live.images.ShareHelper
import get.awaaz.live.images.ShareType
import get.awaaz.live.views.PollListener
import get.awaaz.live.views.feed.FeedAdapter3
import get.awaaz.live.views.fragments.tab.category.LazyViewStubFragment
import get.awaaz.live.views.helper.ToastUtils
import get.awaaz.live.viewmodel.FeedStateViewModel
import get.awaaz.live.viewmodel.PollViewModel
import java.util.HashMap
import javax.inject.Inject

/**
 * Implements PollListener and passes itself to the adapter, so vote and share taps from feed cards
 * come back to this fragment.
 */
class NewsFeedFragment : LazyViewStubFragment(), PollListener {
    companion object {
        fun newInstance(): NewsFeedFragment {
            return NewsFeedFragment()
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    lateinit var mFeedStateViewModel: FeedStateViewModel
    lateinit var mPollViewModel: PollViewModel
    /**
     * Latest page info from the view model. A refresh sets it to null, and paging then does
     * nothing until new page info is observed.
     */
    private var feedState: PageInfo? = null

    private var adapter: FeedAdapter3? = null

    /**
     * True from a next-page request until updateFeedItems handles a non-refresh delivery. While it
     * is true, refresh requests are turned away.
     */
    private var isLoading = false
    /**
     * Tells the next feed delivery to clear the list first and to finish the refresh animation.
     */
    private var isRefreshing = false
    private var stateName: String? = null
    private var pollTitle: String? = null
    private var stateId: Int = 0
    private var pollId: Int = 0
    /**
     * Scroll measurements taken on each onScrolled, used only to detect the end of the list.
     */
    private var firstVisiblePosition: Int = 0
    private var totalItemCount: Int = 0
    private var visibleItemCount: Int = 0
    private var requestParams: HashMap<String, Any>? = null

    private var fadeInAnimation: AlphaAnimation? = null
    private var fadeOutAnimation: AlphaAnimation? = null

    private var refreshLayout: SmartRefreshLayout? = null
    private var recyclerView: RecyclerView? = null

    private var loaderView: LottieAnimationView? = null
    private var loaderContainer: FrameLayout? = null

    /**
     * The adapter receives this same list object. updateFeedItems changes it in place and never
     * replaces it.
     */
    private val feedItems = arrayListOf<FeedQuery.Node>()

    override val layoutResId get() = R.layout.fragment_feed_news

    /**
     * Needs readArguments to have run first. The !! on stateName throws if no state name was
     * stored in preferences.
     */
    private fun setupAdapter() {
        requestParams = HashMap()
        requestParams!!["s_stateid"] = stateId.toString()
        requestParams!!["s_statename"] = stateName!!
        requestParams!!["s_tabid"] = LabelFormatter.remapCode(1).toString()
        requestParams!!["s_tabname"] = LabelFormatter.getScreenName(1)

        adapter = FeedAdapter3(activity!!, childFragmentManager, feedItems, requestParams!!, true, stateId, this)
        recyclerView?.setAdapter(adapter)
    }

    /**
     * Loops the Lottie animation by restarting it in onAnimationEnd. Listeners are removed before
     * one is added, so repeated calls never stack restart listeners. The activity UI stays
     * disabled until hideLoader runs.
     */
    private fun showLoader() {
        fadeInAnimation = AlphaAnimation(0.0f, 1.0f)
        fadeInAnimation!!.duration = 200
        loaderContainer?.visibility = View.VISIBLE
        loaderView?.setAnimation("poll_card_loader.json")
        loaderView?.playAnimation()
        loaderView?.speed = 2f
        loaderView?.removeAllAnimatorListeners()
        loaderView?.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                loaderView?.playAnimation()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })

        activity?.let { disableUi(it) }
    }

    /**
     * Cancels the looping animation, which the restart listener from showLoader reacts to, then
     * hides the container and re-enables the activity UI.
     */
    private fun hideLoader() {
        loaderView?.cancelAnimation()
        fadeOutAnimation = AlphaAnimation(1f, 0f)
        fadeOutAnimation!!.duration = 200
        loaderContainer?.animation = fadeOutAnimation
        loaderContainer?.visibility = View.GONE

        activity?.let { enableUi(it) }
    }

    private fun setupRefresh() {
        refreshLayout?.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // A pull during a page load is finished at once, so a refresh and a page load
                // never overlap.
                if (!isLoading) {
                    feedState = null
                    isRefreshing = true
                    mFeedStateViewModel.refreshFeed(stateId)
                } else {
                    refreshLayout.finishRefresh()
                }
            }
        })

        // Load-more only closes its indicator after 1000 ms. New pages come from the scroll
        // listener, not from this callback.
        refreshLayout?.setOnLoadMoreListener(OnLoadMoreListener { layout -> layout.finishLoadMore(1000) })

        refreshLayout?.setEnableLoadMore(true)
    }

    private fun readArguments() {
        stateId = PrefsHelper.getInt(activity!!, "state_id", 0)
        stateName = PrefsHelper.getString(activity!!, "state_name")
    }

    /**
     * Returns null when the view is not yet bound and refreshLayout is still null.
     */
    fun autoRefresh(): Boolean? {
        return refreshLayout?.autoRefresh(100)
    }

    fun scrollToTop() = recyclerView?.smoothScrollToPosition(0)

    private fun bindViews(view: View) {
        refreshLayout = view.findViewById(R.id.refresh)
        recyclerView = view.findViewById(R.id.recyclerView)

        loaderView = view.findViewById(R.id.loader)
        loaderContainer = view.findViewById(R.id.loaderContainer)
    }

    /**
     * Order matters: readArguments must come first because setupViewModels and setupAdapter use
     * stateId and stateName.
     */
    override fun onViewInflated(inflatedView: View, savedInstanceState: Bundle?) {
        readArguments()
        bindViews(inflatedView)
        setupRefresh()
        setupViewModels()
        setupAdapter()
        setupScrollListener()
    }

    private fun setupViewModels() {
        mFeedStateViewModel = ViewModelProviders.of(this, viewModelFactory)[FeedStateViewModel::class.java]

        // Keeps the newest page info, which the scroll listener passes back to loadNextPage.
        mFeedStateViewModel.getPageInfo().observe(this, Observer<PageInfo> { p ->
            feedState = p
        })

        // Null deliveries are ignored. Each non-null list is applied after the delay in
        // updateFeedItems.
        mFeedStateViewModel.loadFeed(stateId).observe(this, Observer<List<FeedQuery.Node>> { feed ->
            if (feed != null) {
                updateFeedItems(feed)
            }
        })

        mPollViewModel = ViewModelProviders.of(this, viewModelFactory)[PollViewModel::class.java]

        // A non-empty result is used as the share image URL. A null or empty result ends the flow
        // with the loader hidden and a no-internet toast.
        mPollViewModel.shareCardUrl.observe(this, Observer<String> { result ->
            if (!TextUtils.isEmpty(result)) {
                createShortLink(result)
            } else {
                hideLoader()
                ToastUtils.show(context, getString(R.string.no_internet))
            }
        })
    }

    private fun setupScrollListener() {
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                visibleItemCount = recyclerView.layoutManager!!.childCount
                totalItemCount = recyclerView.layoutManager!!.itemCount
                firstVisiblePosition = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                // Request the next page once the end of the list is reached
                if (firstVisiblePosition + visibleItemCount == totalItemCount) {
                    val state = feedState ?: return
                    // If hasNextPage is null, nothing is requested, the same as when no page info
                    // has arrived yet.
                    val nextPageAvailable = state.hasNextPage ?: return
                    if (nextPageAvailable && !isLoading) {
                        isLoading = true
                        // Shows the adapter's loading row. updateFeedItems hides it again.
                        adapter!!.setLoading(true)
                        mFeedStateViewModel.loadNextPage(state, stateId)
                    }
                }
            }
        })
    }

    /**
     * Injection runs before super.onAttach, so viewModelFactory is ready before setupViewModels
     * uses it.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    private fun shareContent(shortLink: Uri, shareImageUrl: String) {
        val rawLink = getString(R.string.share_poll_card)
        // Fills the $TITLE and $LINK placeholders in the share template. pollTitle must already be
        // set by sharePoll, or the !! throws.
        val shareText = rawLink.replace("\$TITLE", pollTitle!!).replace("\$LINK", shortLink.toString())
        ShareHelper.shareByType(activity!!, ShareType.POLL, shareImageUrl, shareText)
        hideLoader()
    }

    private fun createShortLink(shareImageUrl: String) {
        // The poll id is appended to the configured base URL. With poll 42, the long link is the
        // base URL followed by 42.
        val longLink = ConfigProvider.getInstance().getPollShareBaseUrl() + pollId
        val shortLinkTask = DynamicLinkHelper.buildShortLink(longLink)
        // Only a successful task leads to sharing. Failures are handled by the separate failure
        // listener below, which hides the loader.
        shortLinkTask.addOnCompleteListener(object : OnCompleteListener<ShortDynamicLink> {
            override fun onComplete(task: Task<ShortDynamicLink>) {
                if (task.isSuccessful) {
                    val pollShortLink = task.result!!.shortLink!!
                    shareContent(pollShortLink, shareImageUrl)
                }
            }
        })
        shortLinkTask.addOnSuccessListener(OnSuccessListener<ShortDynamicLink> { })
        shortLinkTask.addOnFailureListener(object : OnFailureListener {
            override fun onFailure(e: Exception) {
                ToastUtils.show(context, getString(R.string.no_internet))
                hideLoader()
                e.printStackTrace()
            }
        })
    }

    private fun updateFeedItems(f: List<FeedQuery.Node>) {
        // Applies the delivery after 500 ms on the looper of the thread that calls it, and hides
        // the initial ProgressBar if it is still showing.
        Handler().postDelayed(object : Runnable {
            override fun run() {
                view?.findViewById<ProgressBar>(R.id.loadStories)?.let {
                    if (it.visibility == View.VISIBLE) {
                        it.visibility = View.GONE
                    }
                }
                // A refresh replaces the whole list. A next-page delivery is appended to the
                // current items.
                if (isRefreshing) {
                    feedItems.clear()
                }

                feedItems.addAll(f)
                if (isRefreshing) {
                    refreshLayout?.finishRefresh()

                } else {
                    // Only non-refresh deliveries clear isLoading, which allows the next
                    // end-of-list request.
                    isLoading = false

                }
                // Both flags and the adapter's loading row are reset together, whichever kind of
                // delivery arrived.
                isRefreshing = false
                adapter?.setLoading(false)
            }
        }, 500)
    }

    override fun submitVote(pollEntity: PollEntity, position: Int): Boolean {
        // Submits the option at the tapped position.
        // Returning false is the answer given to the listener.
        mPollViewModel.submitVote(pollEntity.getPollId(), pollEntity.getPollOptions()[position].getId())
        return false
    }

    /**
     * Stores the title and id that createShortLink and shareContent read later. The loader blocks
     * the UI until the share completes or fails.
     */
    override fun sharePoll(pollId: Int, questionTitle: String, isOpen: Boolean) {
        this.pollTitle = questionTitle
        this.pollId = pollId
        showLoader()
        mPollViewModel.loadShareCard(pollId)
    }
}
