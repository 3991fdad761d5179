/*
 * Shows a city and tab feed in a RecyclerView, with pull-to-refresh, paging as the user scrolls,
 * and poll voting and sharing. onViewCreated reads the city and tab from the arguments or from
 * preferences, then setupListeners wires the refresh layout, the view models, the adapter and the
 * scroll listener, in that order. Feed lists from CustomFeedViewModel reach populateFeed, which
 * changes feedItems, the list handed to the adapter. The isLoading and isRefreshing flags keep
 * refreshes and page loads from overlapping. Sharing runs from sharePoll through the shareCardUrl
 * observer and a short dynamic link to shareToApp, with a blocking loader shown throughout.
 */
package get.awaaz.live.views.fragments.tab.injectors.c

import android.animation.Animator
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.dynamiclinks.ShortDynamicLink
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import dagger.android.support.AndroidSupportInjection
import get.awaaz.live.R
import get.awaaz.live.RecommendedQuery.FeedNode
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
import get.awaaz.live.views.feed.FeedAdapter2
import get.awaaz.live.views.helper.ToastUtils
import get.awaaz.live.viewmodel.CustomFeedViewModel
import get.awaaz.live.viewmodel.PollViewModel
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_feed_news.*

class CustomFeedFragment : Fragment(), PollListener {

    // Filled by AndroidSupportInjection in onAttach, before setupViewModels reads it.
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    // Assigned in setupViewModels; the refresh and scroll listeners are attached earlier but only
    // read it when they fire.
    lateinit var mCustomFeedViewModel: CustomFeedViewModel

    lateinit var mPollViewModel: PollViewModel

    // Paging cursor taken from the view model's page info; null asks for the first page, and a
    // refresh resets it to null.
    private var feedPage: PageInfo? = null

    private lateinit var mContext: Context

    private var adapter: FeedAdapter2? = null

    // True while a page requested by scrolling is pending; populateFeed clears it only when the
    // result is not a refresh.
    private var isLoading = false
    // Set by pull-to-refresh so that populateFeed replaces the list instead of appending to it.
    private var isRefreshing = false

    // From the "locale_id" argument or preference, 0 when absent.
    private var cityId = 0
    private var tabId = 0

    private var cityName: String? = null
    private var tabName: String? = null
    private var questionTitle: String? = null


    private var visibleItemCount = 0
    private var totalItemCount = 0
    private var firstVisiblePosition = 0

    // Stored by sharePoll and read later by createShareLink when the card URL arrives.
    private var pollId: Int = 0

    private var queryParams: HashMap<String, Any>? = null

    private var fadeInAnimation: AlphaAnimation? = null

    private var fadeOutAnimation: AlphaAnimation? = null

    // Replaced in onAttach and then passed to the adapter; populateFeed mutates this same list.
    private var feedItems = ArrayList<FeedNode>()

    // Does nothing; the success path is handled by the completion listener in createShareLink.
    private object EmptySuccessListener : OnSuccessListener<ShortDynamicLink?> {
        override fun onSuccess(result: ShortDynamicLink?) {
        }
    }

    // Only ends the load-more indicator after 1000 ms; actual paging is triggered by the scroll
    // listener.
    private object RefreshCompleteListener : OnLoadMoreListener {
        override fun onLoadMore(refreshLayout: RefreshLayout) {
            refreshLayout.finishLoadMore(1000)
        }
    }

    companion object {
        private val TAG: String = CustomFeedFragment::class.java.simpleName
        fun newInstance() = CustomFeedFragment()

        fun getTag(): String { return TAG }
    }

    // Shows the overlay and loops the Lottie animation until hideLoader cancels it, then disables
    // the activity UI.
    private fun showLoader() {
        fadeInAnimation = AlphaAnimation(0.0f, 1.0f)
        fadeInAnimation?.duration = 200
        progressBarHolderFL.visibility = View.VISIBLE
        lottieAnimation.setAnimation("poll_card_loader.json")
        lottieAnimation.playAnimation()
        lottieAnimation.speed = 2f
        // Clears listeners from earlier calls so repeated shares do not stack restart listeners.
        lottieAnimation.removeAllAnimatorListeners()
        lottieAnimation.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // Restarting on end makes the animation loop.
                lottieAnimation!!.playAnimation()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
        activity?.disableUi()
    }

    // Reverses showLoader; reached after a share, on an empty card URL, or on a link failure.
    private fun hideLoader() {
        lottieAnimation!!.cancelAnimation()
        fadeOutAnimation = AlphaAnimation(1f, 0f)
        fadeOutAnimation!!.duration = 200
        progressBarHolderFL.animation = fadeOutAnimation
        progressBarHolderFL.visibility = View.GONE
        activity?.enableUi()
    }




    // Order matters: setupViewModels starts the first load using cityId, setupAdapter needs the
    // city and tab names, and both need the ids set in onViewCreated.
    private fun setupListeners() {
        refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // A refresh during a page load is ignored; otherwise paging restarts from the
                // first page.
                if (!isLoading) {
                    feedPage = null
                    isRefreshing = true
                    // The returned LiveData is not observed here, so this only takes effect if it
                    // updates the one observed in setupViewModels.
                    mCustomFeedViewModel.loadFeedItems(null, cityId)
                }
            }
        })
        refreshLayout.setOnLoadMoreListener(RefreshCompleteListener)
        refreshLayout.setEnableLoadMore(true)
        setupViewModels()
        setupAdapter()
        setupScrollListener()
    }


    private fun setupScrollListener() {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Assumes the layout manager is present and is a LinearLayoutManager, or these
                // lines throw.
                visibleItemCount = recyclerView.getLayoutManager()?.getChildCount()!!
                totalItemCount = recyclerView.getLayoutManager()?.getItemCount()!!
                firstVisiblePosition = (recyclerView.getLayoutManager() as LinearLayoutManager).findFirstVisibleItemPosition()
                // Request the next page once the end of the list is visible
                if (visibleItemCount + firstVisiblePosition == totalItemCount) {
                    // For example, 5 visible from position 15 of 20 gives 5 + 15 == 20 and
                    // requests a page. A null feedPage blocks paging, and setting isLoading first
                    // stops later scroll events from repeating the request.
                    if (feedPage?.hasNextPage == true && !isLoading) {
                        isLoading = true
                        adapter?.setFooterLoading(true)
                        mCustomFeedViewModel.loadFeedItems(feedPage, cityId)
                    }
                }
            }
        })
    }

    private fun setupViewModels() {
        mCustomFeedViewModel = ViewModelProviders.of(this, viewModelFactory).get(CustomFeedViewModel::class.java)

        // Keeps feedPage current so the next scroll request continues from the latest page.
        mCustomFeedViewModel.getPageInfo().observe(viewLifecycleOwner, Observer { pageInfo ->
            feedPage = pageInfo
        })

        // Starts the first load; every non-null list this LiveData emits goes to populateFeed.
        mCustomFeedViewModel.loadFeedItems(null, cityId).observe(viewLifecycleOwner, Observer<List<FeedNode>> { feedItems ->
            feedItems?.also { feed ->
                populateFeed(feed)
            }
        })

        mPollViewModel = ViewModelProviders.of(this, viewModelFactory).get(PollViewModel::class.java)

        // A non-empty value starts the share-link flow with that value. An empty one ends the
        // loader that sharePoll started.
        mPollViewModel.shareCardUrl.observe(viewLifecycleOwner, Observer { url ->
            if (!TextUtils.isEmpty(url)) {
                createShareLink(url)
            } else {
                hideLoader()
                ToastUtils.show(context, getString(R.string.no_internet))
            }
        })
    }

    // Tags the adapter with the city and tab as strings; the forced cityName and tabName throw if
    // neither the arguments nor the preferences supplied them.
    private fun setupAdapter() {
        queryParams = HashMap()
        queryParams!!.set("s_cityid", cityId.toString())
        queryParams!!.set("s_cityname", cityName!!)
        queryParams!!.set("s_tabid", tabId.toString())
        queryParams!!.set("s_tabname", tabName!!)
        // This fragment is passed as the PollListener that receives vote and share calls.
        adapter = FeedAdapter2(mContext, childFragmentManager, feedItems, queryParams!!, false,cityId, this)
        recyclerView.adapter = adapter
    }

    // The synthetic view is null once the view is gone, so the check skips finishing in that
    // state.
    fun finishRefreshing() {
        if (recyclerView != null) {
            refreshLayout!!.finishRefresh(100)
        }
    }

    fun scrollToTop() {
        recyclerView?.smoothScrollToPosition(0)
    }

    // Builds the link target from the configured prefix plus pollId. On success shareToApp runs
    // and hides the loader; on failure a toast is shown and the loader hidden. An unsuccessful
    // completion does nothing in onComplete.
    private fun createShareLink(shareImageUrl: String) {
        val postId = ConfigProvider.instance.shareLinkPrefix + pollId
        val dynamicLink : Task<ShortDynamicLink> = DynamicLinkHelper.buildShortLink(postId)
        dynamicLink.addOnCompleteListener(object : OnCompleteListener<ShortDynamicLink> {
            override fun onComplete(task: Task<ShortDynamicLink>) {
                if (task.isSuccessful) {
                    shareToApp(task.result!!.shortLink!!, shareImageUrl)
                }
            }
        })

        dynamicLink.addOnSuccessListener(EmptySuccessListener)
        dynamicLink.addOnFailureListener(OnFailureListener { e ->
            ToastUtils.show(context, getString(R.string.no_internet))
            hideLoader()
            e.printStackTrace()
        })
    }

    /* Lifecycle callbacks start */

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the factory exists before any lifecycle work.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        mContext = context
        // A new list for each attach, so the adapter built later starts empty.
        feedItems = ArrayList()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_feed_news, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments take priority; tabId defaults to 0 when "s_tabid" is missing.
        arguments?.apply {
            cityId = this.getInt("locale_id")
            cityName = this.getString("city_name")
            tabId = this.getInt("s_tabid", 0)
            tabName = this.getString("s_tabname")
        } ?: run {
            // Without arguments, the city comes from the stored preferences
            cityId = PrefsHelper.getInt(activity!!, "locale_id", 0)
            cityName = PrefsHelper.getString(activity!!, "city_name")
            // The fixed code 14 is mapped through LabelFormatter for both the tab id and the
            // screen name.
            tabId = LabelFormatter.remapCode(14)
            tabName = LabelFormatter.getScreenName(14)
        }
        // Runs only after the ids and names are set, since the adapter and first load read them.
        setupListeners()
    }



    override fun onDestroyView() {
        super.onDestroyView()
    }





    /* Share poll logic start */

    private fun shareToApp(uri: Uri, shareImageUrl: String) {
        var shareAbleContent = getString(R.string.share_poll_card)
        // The escaped "$" matches the literal $TITLE and $LINK placeholders. questionTitle must
        // already be set by sharePoll, or this throws.
        shareAbleContent = shareAbleContent.replace("\$TITLE", questionTitle!!)
        shareAbleContent = shareAbleContent.replace("\$LINK", uri.toString())

        // Shares the card image with the filled text, then ends the loader that sharePoll started.
        ShareHelper.shareByType(activity!!, ShareType.POLL, shareImageUrl, shareAbleContent)
        hideLoader()
    }

    /* Share poll logic ends */

    /* Populate list with feed data */
    private fun populateFeed(feed : List<FeedNode>) {
        // Runs 500 ms later on a Handler bound to the calling thread. For example, when refreshing
        // with 10 old items and 8 new ones, the list ends with 8 items and the refresh indicator
        // stops. When paging, the 8 are appended to the 10 and isLoading is cleared.
        Handler().postDelayed({
            // The synthetic view is null if the view was destroyed during the delay.
            if (loadStories != null && loadStories.visibility == View.VISIBLE) {
                loadStories.visibility = View.GONE
            }
            if(isRefreshing) {
                feedItems!!.clear()
            }
            feedItems!!.addAll(feed)
            if (isRefreshing) {
                refreshLayout?.finishRefresh()
            } else {
                isLoading = false
            }
            isRefreshing = false
            adapter?.setFooterLoading(false)
                                                 }, 500)
    }

    // The option id is looked up by position, so position must be a valid index into pollOptions.
    // The method always returns false.
    override fun submitVote(pollEntity: PollEntity, position: Int): Boolean {
        mPollViewModel.submitVote(pollEntity.pollId, pollEntity.pollOptions.get(position).id)
                return false
    }



    // Title and id are stored first because shareToApp and createShareLink read them when the URL
    // arrives.
    override fun sharePoll(pollId: Int, questionTitle: String, isOpen: Boolean) {
        this.questionTitle = questionTitle
        this.pollId = pollId
        showLoader()
        // The result arrives through the shareCardUrl observer.
        mPollViewModel.loadShareCard(pollId)
    }

}
