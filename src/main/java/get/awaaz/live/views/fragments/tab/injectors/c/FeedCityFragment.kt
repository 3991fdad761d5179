/*
 * Shows one city's live broadcasts and feed cards through one FeedAdapter built over the
 * fragment's two lists, which the ClientViewModel observers fill in place. The first load and pull
 * to refresh both call only loadLiveBroadcasts, while scrolling to the last row calls loadNextPage
 * with the stored page info. The isLoading and isRefreshing flags tie each request to the delayed
 * feed update that replaces or appends the cards. Sharing a poll runs sharePoll, then the
 * shareCardUrl observer, then the short link callback.
 */
package get.awaaz.live.views.fragments.tab.injectors.c

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import dagger.android.support.AndroidSupportInjection
import get.awaaz.live.CityFeedQuery
import get.awaaz.live.LiveBroadcastsQuery
import get.awaaz.live.R
import get.awaaz.live.analytics.LabelFormatter
import get.awaaz.live.config.ConfigProvider
import get.awaaz.live.di.ViewModelFactory
import get.awaaz.live.feed.PageInfo
import get.awaaz.live.images.ShareHelper
import get.awaaz.live.images.ShareType
import get.awaaz.live.model.response.poll.PollEntity
import get.awaaz.live.tracking.DynamicLinkHelper
import get.awaaz.live.tracking.PrefsHelper
import get.awaaz.live.viewmodel.ClientViewModel
import get.awaaz.live.viewmodel.PollViewModel
import get.awaaz.live.views.PollListener
import get.awaaz.live.views.feed.FeedAdapter
import get.awaaz.live.views.fragments.tab.category.LazyViewStubFragment
import get.awaaz.live.views.helper.ToastUtils
import java.util.HashMap

/**
 * One city's feed: the live broadcasts strip and the city's feed cards (CityFeedQuery, paged on
 * scroll, pulled to refresh), shown with FeedAdapter. It is the city page of the Home tab (the
 * stored city) and the content of CityActivity (the city given in the arguments). Votes on poll
 * cards are shared like on the state feed.
 */
class FeedCityFragment : LazyViewStubFragment(), PollListener {

    /**
     * Set by injection in onAttach; it must be in place before setupViewModels reads it, or the
     * lateinit access throws.
     */
    lateinit var viewModelFactory: ViewModelFactory

    private lateinit var mCityViewModel: ClientViewModel
    private lateinit var mPollViewModel: PollViewModel

    private var cityId = 0
    private var cityName: String? = null
    private var tabId = 0
    private var tabName: String? = null

    /**
     * Last page info posted by the view model; set to null on refresh, so scroll paging stops
     * until fresh page info arrives.
     */
    private var pageInfo: PageInfo? = null
    /**
     * True from a next-page request until the delayed feed update runs; that update also uses it
     * to choose appending over replacing.
     */
    private var isLoading = false
    private var isRefreshing = false
    private var pollId = 0
    private var pollTitle: String? = null

    /**
     * Both lists are given to FeedAdapter at creation and are never reassigned; the observers and
     * the delayed update change them in place, then notify the adapter.
     */
    private val broadcasts = ArrayList<LiveBroadcastsQuery.Node>()
    private val feedItems = ArrayList<CityFeedQuery.Node>()
    private var adapter: FeedAdapter? = null
    private var refreshLayout: SmartRefreshLayout? = null
    private var recyclerView: RecyclerView? = null

    override val layoutResId get() = R.layout.fragment_feed_news

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        readArguments()
        refreshLayout = view.findViewById(R.id.refresh)
        recyclerView = view.findViewById(R.id.recyclerView)

        // Example: cityId 12 with no city name gives s_cityid "12" and s_cityname "", so null
        // never goes into the map.
        val properties = HashMap<String, Any>()
        properties["s_cityid"] = cityId.toString()
        properties["s_cityname"] = cityName ?: ""
        properties["s_tabid"] = tabId.toString()
        properties["s_tabname"] = tabName ?: ""
        adapter = FeedAdapter(requireActivity(), childFragmentManager, broadcasts, feedItems, properties, cityId, this)
        recyclerView?.adapter = adapter

        // During a page load a refresh is ended at once; otherwise clearing pageInfo stops paging
        // and isRefreshing makes the next feed result replace the list.
        refreshLayout?.setOnRefreshListener {
            if (!isLoading) {
                pageInfo = null
                isRefreshing = true
                mCityViewModel.loadLiveBroadcasts(cityId)
            } else {
                refreshLayout?.finishRefresh()
            }
        }
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                // Only the last row counts: with 21 items, paging starts once position 20 is
                // visible.
                if (layoutManager.findLastVisibleItemPosition() != layoutManager.itemCount - 1) return
                val page = pageInfo ?: return
                // onScrolled fires repeatedly while the last row shows; the isLoading check lets
                // one page request through until the feed update clears it.
                if (page.hasNextPage && !isLoading) {
                    isLoading = true
                    adapter?.setLoading(true)
                    mCityViewModel.loadNextPage(page, cityId)
                }
            }
        })
        setupViewModels(view)
    }

    private fun readArguments() {
        val args = arguments
        // A city_id of 0 counts as absent, which is what newInstance stores by default, so a
        // fragment made without a city shows the stored one.
        if (args != null && args.getInt("city_id", 0) != 0) {
            cityId = args.getInt("city_id")
            cityName = args.getString("city_name")
        } else {
            // On the Home tab the page shows the city the user chose.
            cityId = PrefsHelper.getInt(requireContext(), "city_id", 0)
            cityName = PrefsHelper.getString(requireContext(), "city_name")
        }
        tabId = args?.getInt("s_tabid", LabelFormatter.remapCode(0)) ?: LabelFormatter.remapCode(0)
        tabName = args?.getString("s_tabname") ?: LabelFormatter.getScreenName(0)
    }

    private fun setupViewModels(view: View) {
        mCityViewModel = ViewModelProviders.of(this, viewModelFactory)[ClientViewModel::class.java]
        mCityViewModel.getPageInfo().observe(viewLifecycleOwner, Observer<PageInfo> { pageInfo = it })
        mCityViewModel.getLiveBroadcasts().observe(viewLifecycleOwner, Observer<List<LiveBroadcastsQuery.Node>> { live ->
            broadcasts.clear()
            live?.let { broadcasts.addAll(it) }
            adapter?.notifyDataSetChanged()
        })
        mCityViewModel.getFeed().observe(viewLifecycleOwner, Observer<List<CityFeedQuery.Node>> { feed ->
            feed?.let { updateFeedItems(view, it) }
        })
        mCityViewModel.loadLiveBroadcasts(cityId)

        mPollViewModel = ViewModelProviders.of(this, viewModelFactory)[PollViewModel::class.java]
        // After a vote the share card URL arrives here; an empty one means no connection.
        mPollViewModel.shareCardUrl.observe(viewLifecycleOwner, Observer<String> { url ->
            if (!TextUtils.isEmpty(url)) shareVotedPoll(url) else {
                showShareLoader(false)
                ToastUtils.show(context, getString(R.string.no_internet))
            }
        })
    }

    private fun updateFeedItems(view: View, feed: List<CityFeedQuery.Node>) {
        // Like the state feed: results land 500 ms later, a refresh replaces the list and a page
        // is appended.
        Handler().postDelayed({
            view.findViewById<ProgressBar>(R.id.loadStories)?.visibility = View.GONE
            // Example: with 20 cards, a 10-card result while isLoading gives 30; the same result
            // after a refresh or the first load gives 10.
            if (!isLoading) feedItems.clear()
            feedItems.addAll(feed)
            adapter?.notifyDataSetChanged()
            // isLoading and isRefreshing are cleared only here, so until a feed result arrives no
            // further page is requested.
            if (isRefreshing) refreshLayout?.finishRefresh()
            isRefreshing = false
            isLoading = false
            adapter?.setLoading(false)
        }, 500)
    }

    /** The Home tab was tapped again while it showed this page: reload it. */
    fun onVisible() {
        // autoRefresh with a 100 ms delay runs the refresh listener set in onViewInflated, as if
        // the user had pulled.
        refreshLayout?.autoRefresh(100)
    }

    /** The Home tab was shown again: go back to the top of the feed. */
    fun onHidden() {
        recyclerView?.smoothScrollToPosition(0)
    }

    /**
     * Only the poll id and the chosen option's id go to the view model; a position outside
     * pollOptions throws. This fragment does not observe the updated poll.
     */
    override fun submitVote(pollEntity: PollEntity, position: Int): Boolean {
        mPollViewModel.submitVote(pollEntity.pollId, pollEntity.pollOptions[position].id)
        return false
    }

    override fun sharePoll(pollId: Int, questionTitle: String, isOpen: Boolean) {
        this.pollId = pollId
        this.pollTitle = questionTitle
        showShareLoader(true)
        mPollViewModel.loadShareCard(pollId)
    }

    private fun shareVotedPoll(shareUrl: String) {
        // The short link targets the configured poll share URL with pollId appended as text, e.g.
        // id 42 adds "42" to its end.
        DynamicLinkHelper.buildShortLink(ConfigProvider.getConfig().getPollShareUrl() + pollId)
            .addOnCompleteListener { task ->
                showShareLoader(false)
                // A failed task or a missing short link shows the no-connection toast; if the
                // fragment is detached nothing follows hiding the loader.
                val link = if (task.isSuccessful) task.result?.shortLink else null
                val activity = activity ?: return@addOnCompleteListener
                if (link == null) {
                    ToastUtils.show(context, getString(R.string.no_internet))
                    return@addOnCompleteListener
                }
                // The $TITLE and $LINK placeholders of the template are filled; a null title
                // becomes empty text.
                val message = getString(R.string.share_poll_card)
                    .replace("\$TITLE", pollTitle ?: "").replace("\$LINK", link.toString())
                ShareHelper.shareByType(activity, ShareType.POLL, shareUrl, message)
            }
    }

    private fun showShareLoader(show: Boolean) {
        view?.findViewById<FrameLayout>(R.id.loaderContainer)?.visibility = if (show) View.VISIBLE else View.GONE
    }

    companion object {
        fun newInstance(cityId: Int = 0, cityName: String? = null, tabId: Int = LabelFormatter.remapCode(0),
                        tabName: String = LabelFormatter.getScreenName(0)): FeedCityFragment {
            val args = Bundle()
            args.putInt("city_id", cityId)
            args.putString("city_name", cityName)
            args.putInt("s_tabid", tabId)
            args.putString("s_tabname", tabName)
            val fragment = FeedCityFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
