/*
 * Lists polls from PollViewModel in a PollListAdapter over the fragment's own list, in open or
 * closed mode from the is_open argument, for the city and locale stored in preferences. The
 * loading and pollInfo LiveData keep the loading flag and page info current; the loadPolls
 * observer replaces the list after a refresh and appends otherwise, and the singlePoll observer
 * swaps in a voted poll. Scrolling to the last row requests the next page. Sharing runs sharePoll,
 * then the shareCardUrl observer, then the short link callback.
 */
package get.awaaz.live.views.fragments.tab.poll

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import dagger.android.support.AndroidSupportInjection
import get.awaaz.live.GetAllPollsQuery
import get.awaaz.live.R
import get.awaaz.live.analytics.EventTracker
import get.awaaz.live.config.ConfigProvider
import get.awaaz.live.di.ViewModelFactory
import get.awaaz.live.images.ShareHelper
import get.awaaz.live.images.ShareType
import get.awaaz.live.model.response.poll.PollEntity
import get.awaaz.live.tracking.DynamicLinkHelper
import get.awaaz.live.tracking.PrefsHelper
import get.awaaz.live.viewmodel.PollViewModel
import get.awaaz.live.views.PollListener
import get.awaaz.live.views.helper.ToastUtils
import get.awaaz.live.views.poll.PollListAdapter
import java.util.HashMap

/**
 * One page of the poll tabs: the open polls (votes allowed) or the closed ones of the chosen city
 * and language, pulled to refresh and paged on scroll. A vote is shared like SinglePollFragment
 * shares it: share card, short link, share sheet.
 */
class PollFragment : Fragment(), PollListener {

    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Created on first access, which is in onViewCreated, after onAttach has injected
     * viewModelFactory.
     */
    private val mPollViewModel: PollViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[PollViewModel::class.java]
    }

    /**
     * True when the argument is missing; it picks the adapter's mode and which polls are loaded.
     */
    private var isOpen = true
    private var source = ""
    private val properties = HashMap<String, Any>()
    /**
     * cityId and localeId are read from preferences each time the view is created, 0 when unset,
     * and go into every load.
     */
    private var cityId = 0
    private var localeId = 0

    private val polls = ArrayList<PollEntity>()
    private var adapter: PollListAdapter? = null
    /**
     * Null before the first page info and right after a refresh, which makes loadNextPage return
     * early.
     */
    private var pageInfo: GetAllPollsQuery.PageInfo? = null
    /**
     * Set by loadNextPage and otherwise copied from the view model's loading LiveData; while true,
     * refresh and paging are both ignored.
     */
    private var loading = false
    private var refreshing = false
    private var pollId = 0
    private var questionTitle: String? = null

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            isOpen = args.getBoolean("is_open", true)
            source = args.getString("source", "")
            // The entry is cast to HashMap and merged into the existing map; a missing entry
            // leaves it empty.
            args.getSerializable("args_property_bundle")?.let { properties.putAll(it as HashMap<String, Any>) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_single_poll, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        cityId = PrefsHelper.getInt(requireContext(), "city_id", 0)
        localeId = PrefsHelper.getInt(requireContext(), "locale_id", 0)

        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        adapter = PollListAdapter(requireActivity(), polls, isOpen, this)
        recyclerView.adapter = adapter
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                // The next page is asked for when the footer row comes into view.
                if (layoutManager.findLastVisibleItemPosition() == layoutManager.itemCount - 1) loadNextPage()
            }
        })

        val refreshLayout = view.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        // While loading, the listener does nothing, so the indicator stays until the next list
        // result finishes it.
        refreshLayout.setOnRefreshListener {
            if (!loading) {
                refreshing = true
                pageInfo = null
                // Clearing pageInfo and setting refreshing make the next list result replace the
                // polls instead of being appended.
                mPollViewModel.loadPollsPage(null, true, isOpen, localeId, cityId)
            }
        }

        // Null values are skipped, so the flag keeps its last value.
        mPollViewModel.loading.observe(viewLifecycleOwner, Observer<Boolean> { it?.let { loading = it } })
        mPollViewModel.pollInfo.observe(viewLifecycleOwner, Observer<GetAllPollsQuery.PageInfo> { pageInfo = it })
        // Example: with 15 polls shown, a 10-poll result gives 25, or 10 if a refresh is pending.
        mPollViewModel.loadPolls(isOpen, localeId, cityId).observe(viewLifecycleOwner, Observer<List<PollEntity>> { page ->
            view.findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.GONE
            refreshLayout.finishRefresh()
            // A refresh replaces the list; any other page is appended.
            if (refreshing) polls.clear()
            refreshing = false
            page?.let { polls.addAll(it) }
            adapter?.onLoadingChanged(0, false)
        })
        // The vote's answer: the poll with the new counts and the user's vote, in the voted one's place.
        mPollViewModel.singlePoll.observe(viewLifecycleOwner, Observer<PollEntity> { voted ->
            val index = polls.indexOfFirst { it.pollId == voted.pollId }
            // indexOfFirst gives -1 when the poll is no longer listed, e.g. after a refresh, and
            // the list is left unchanged; only the first match is replaced.
            if (index >= 0) {
                polls[index] = voted
                adapter?.notifyItemChanged(index)
            }
        })
        // After a vote the share card URL arrives here; an empty one means no connection.
        mPollViewModel.shareCardUrl.observe(viewLifecycleOwner, Observer<String> { url ->
            if (!TextUtils.isEmpty(url)) shareVotedPoll(url) else {
                showShareLoader(false)
                ToastUtils.show(context, getString(R.string.no_internet))
            }
        })
    }

    private fun loadNextPage() {
        // A null at any level of the nested page info stops paging.
        val next = pageInfo?.fragments()?.pageInfo() ?: return
        if (next.hasNextPage && !loading) {
            loading = true
            adapter?.onLoadingChanged(polls.size, true)
            mPollViewModel.loadPollsPage(next, false, isOpen, localeId, cityId)
        }
    }

    /**
     * Called by PollTabsFragment when the Poll tab is shown again: true (tapped again while it
     * showed) reloads the list, false goes back to its top, as the other tabs' pages do.
     */
    fun finishRefreshOrScrollTop(visible: Boolean) {
        val view = view ?: return
        if (visible) view.findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh(100)
        else view.findViewById<RecyclerView>(R.id.recyclerView).smoothScrollToPosition(0)
    }

    override fun submitVote(pollEntity: PollEntity, position: Int): Boolean {
        // A position outside pollOptions throws here, before anything is tracked or sent.
        val optionId = pollEntity.pollOptions[position].id
        // The tracker receives a copy of properties and is skipped when the fragment is detached.
        activity?.let { EventTracker.trackPollVote(it, HashMap(properties), pollEntity.pollId, optionId) }
        mPollViewModel.submitVote(pollEntity.pollId, optionId)
        return false
    }

    /**
     * The id and title are kept for shareVotedPoll, which runs once shareCardUrl posts a non-empty
     * URL.
     */
    override fun sharePoll(pollId: Int, questionTitle: String, isOpen: Boolean) {
        this.pollId = pollId
        this.questionTitle = questionTitle
        showShareLoader(true)
        mPollViewModel.loadShareCard(pollId)
    }

    private fun shareVotedPoll(shareUrl: String) {
        DynamicLinkHelper.buildShortLink(ConfigProvider.getConfig().getPollShareUrl() + pollId)
            .addOnCompleteListener { task ->
                showShareLoader(false)
                // A failed task or a missing short link leads to the no-connection toast; a
                // detached fragment gets nothing beyond hiding the loader.
                val link: Uri? = if (task.isSuccessful) task.result?.shortLink else null
                val activity = activity ?: return@addOnCompleteListener
                if (link == null) {
                    ToastUtils.show(context, getString(R.string.no_internet))
                    return@addOnCompleteListener
                }
                // $TITLE and $LINK in the template are replaced; a null title becomes empty text.
                val message = getString(R.string.share_poll_card)
                    .replace("\$TITLE", questionTitle ?: "").replace("\$LINK", link.toString())
                ShareHelper.shareByType(activity, ShareType.POLL, shareUrl, message)
            }
    }

    private fun showShareLoader(show: Boolean) {
        // Does nothing when the view is gone, as when the link callback arrives after it was
        // destroyed.
        view?.findViewById<FrameLayout>(R.id.progressBarHolderFL)?.visibility = if (show) View.VISIBLE else View.GONE
    }

    companion object {
        /**
         * A null properties map is left out of the bundle, and onCreate then keeps properties
         * empty.
         */
        fun newInstance(isOpen: Boolean, source: String, properties: HashMap<String, Any>?): PollFragment {
            val args = Bundle()
            args.putBoolean("is_open", isOpen)
            args.putString("source", source)
            properties?.let { args.putSerializable("args_property_bundle", it) }
            val fragment = PollFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
