/*
 * Shows one poll in a pull-to-refresh list and handles votes and shares made on it through the
 * PollListener callbacks. onCreateView reads the pid, source and analytics properties, and
 * onActivityCreated then wires refresh, the view-model observers and the adapter, so pollId is
 * known before observePolls first uses it. The polls list is shared with PollAdapter and filled
 * only through addPolls. pollId and questionTitle are overwritten by sharePoll and then read by
 * the share steps that follow. properties is the base map that every analytics event copies before
 * adding its own keys.
 */
package get.awaaz.live.views.fragments.tab.poll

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
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.dynamiclinks.ShortDynamicLink
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import dagger.android.support.AndroidSupportInjection
import get.awaaz.live.R
import get.awaaz.live.analytics.EventTracker
import get.awaaz.live.di.ViewModelFactory
import get.awaaz.live.model.response.poll.PollEntity
import get.awaaz.live.tracking.DynamicLinkHelper
import get.awaaz.live.config.ConfigProvider
import get.awaaz.live.tracking.disableUi
import get.awaaz.live.tracking.enableUi
import get.awaaz.live.images.ShareHelper
import get.awaaz.live.images.ShareType
import get.awaaz.live.viewmodel.PollViewModel
import get.awaaz.live.views.PollListener
import get.awaaz.live.views.poll.PollAdapter
import get.awaaz.live.views.f.HomeFragment
import get.awaaz.live.views.helper.ToastUtils
import java.util.ArrayList
import java.util.HashMap

/**
 * Shows one poll loaded by the "pid" argument. A vote starts a chain: loadShareCard, then the
 * share URL arrives through shareCardUrl, then a short dynamic link is built, then the poll card
 * is shared.
 */
class SinglePollFragment : HomeFragment(), PollListener {

    lateinit var viewModelFactory: ViewModelFactory
    /**
     * The lazy delegate reads viewModelFactory on first access, so the factory must be assigned
     * before any observer or callback touches the view model.
     */
    private val mPollViewModel: PollViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[PollViewModel::class.java]
    }
    /**
     * Mirrors the view model's loading state and stops a pull-to-refresh from starting a second
     * load.
     */
    private var loading = false
    private var questionTitle: String? = null
    /**
     * Starts as the "pid" argument (0 when absent) and is replaced by the id passed to sharePoll.
     */
    private var pollId = 0
    private var adapter: PollAdapter? = null
    private var source = ""
    /**
     * Never sent directly; logPollAction and sendPollViewEvent each copy it, so per-event keys do
     * not leak into later events.
     */
    private val properties = HashMap<String, Any>()


    /**
     * The same list instance is handed to PollAdapter, so clearing or appending here changes what
     * the adapter shows once refresh is called.
     */
    private var polls: ArrayList<PollEntity> = ArrayList()

    private object RefreshFinishListener : com.scwang.smartrefresh.layout.listener.OnLoadMoreListener {
        override fun onLoadMore(refreshLayout: RefreshLayout) {
            // Load-more fetches nothing; it only ends the load-more indicator after 1000 ms.
            refreshLayout.finishLoadMore(1000)
        }
    }

    private object DynamicLinkSuccessListener : OnSuccessListener<ShortDynamicLink> {
        override fun onSuccess(e: ShortDynamicLink?) {
        }
    }

    private fun observeViewModel() {
        observeLoading()
        observePolls()
        observeShareUrl()
    }


    private fun setActionBarTitle() {
        val toolbar = activity as AppCompatActivity
        toolbar.supportActionBar?.setTitle(this@SinglePollFragment.resources.getString(R.string.open_poll_title))
    }


    private fun observeShareUrl() {
        // On this screen shareCardUrl carries the share URL. A null or empty value counts as no
        // connectivity, so the loader is hidden and a toast is shown instead of sharing.
        mPollViewModel.shareCardUrl.observe(this, Observer<String> { url ->
            if (!TextUtils.isEmpty(url)) {
                sendPollViewEvent()
                createDynamicLink(url)
            } else {
                hideLoadingView()
                ToastUtils.show(context, getString(R.string.no_internet))
            }
        })
    }

    private fun observePolls() {
        mPollViewModel.loadPollsById(pollId).observe(this, Observer<List<PollEntity>> { nullablePollList ->
            nullablePollList?.let { addPolls(it) }
        })
    }

    private fun observeLoading() {
        mPollViewModel.loading.observe(this, Observer<Boolean> { loading ->
            loading?.let {
                this.loading = it
                // Any loading value, true or false, ends the refresh indicator.
                requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
            }
        })
    }

    private fun setupRecyclerView() {
        // The assertion throws if the fragment is no longer attached to an activity.
        adapter = PollAdapter(activity!!, polls, this)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter=
            adapter
    }

    private fun hideLoadingView() {
        requireView().findViewById<LottieAnimationView>(R.id.lottieAnimation).cancelAnimation()
        val fadeOut = AlphaAnimation(1.0f, 0.0f).apply {
            duration = 200
        }
        // The fade-out is set on the holder, which is then set to GONE at once.
        requireView().findViewById<FrameLayout>(R.id.progressBarHolderFL).animation = fadeOut
        requireView().findViewById<FrameLayout>(R.id.progressBarHolderFL).setVisibility(View.GONE)
        // Re-enables the UI that showLoadingView disabled.
        activity?.let {
            it.enableUi()
        }
    }


    private fun createDynamicLink(shareUrl: String) {
        val config = ConfigProvider.instance.getConfig()
        // The link target is the base URL with the id appended, e.g. base "X/" and pollId 42 give
        // "X/42". pollId is the value last set by sharePoll.
        val url = config.pollBaseUrl+pollId
        val dynamicLinkTask =
            DynamicLinkHelper.instance.buildShortLink(
                url)
        // Success shares the card; the failure listener below shows the no-internet toast and
        // hides the loader, so the loader is cleared on either outcome.
        dynamicLinkTask.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                    val dynamicLink = task.result!!
                    val uri = dynamicLink.shortLink!!
                    sharePollCard(uri,shareUrl)
                }
        }
        dynamicLinkTask.addOnSuccessListener(DynamicLinkSuccessListener)
        dynamicLinkTask.addOnFailureListener { e ->
            ToastUtils.show(context, getString(R.string.no_internet))
            hideLoadingView()
            e.printStackTrace()
        }
    }

    private fun showLoadingView() {
        val fadeIn = AlphaAnimation(0.0f, 1.0f).apply {
            duration = 200
        }

        requireView().findViewById<FrameLayout>(R.id.progressBarHolderFL).setVisibility(View.VISIBLE)
        requireView().findViewById<LottieAnimationView>(R.id.lottieAnimation).setAnimation("poll_card_loader.json")
        requireView().findViewById<LottieAnimationView>(R.id.lottieAnimation).playAnimation()
        requireView().findViewById<LottieAnimationView>(R.id.lottieAnimation).setSpeed(2f)
        // Restarting on end keeps the loader looping until hideLoadingView cancels it.
        requireView().findViewById<LottieAnimationView>(R.id.lottieAnimation).addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                requireView().findViewById<LottieAnimationView>(R.id.lottieAnimation).playAnimation()
            }
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {}
        })
        activity?.let {
            it.disableUi()
        }
    }

    private fun setupRefresh() {
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener(OnRefreshListener { _ ->
            if (!loading) {
                polls.clear()
                mPollViewModel.loadPollsById(pollId)
            }
        })
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnLoadMoreListener(RefreshFinishListener)
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(true)
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after the view exists, because setupRefresh and the observers use requireView.
        setupRefresh()
        observeViewModel()
        setupRecyclerView()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_single_poll, container, false)

        arguments?.let { args ->
            pollId = args.getInt("pid", 0)
            source = args.getString("source", "")
            when {
                // Source is matched case-insensitively; deeplink and notification opens are
                // tracked at once with tab value 9 and record only s_open, while any other source
                // copies the caller's property map.
                source.equals("deeplink", true) || source.equals("notification", true) -> {
                    activity?.let { EventTracker.instance.trackTabView(it, source, 9) }
                    properties["s_open"] = source
                }
                else -> {
                    args.getSerializable("args_property_bundle")?.let {
                        // Unchecked cast: a serializable value of another type here fails with
                        // ClassCastException.
                        properties.putAll(it as HashMap<String, Any>)
                    }
                }

            }
        }
        // Throws ClassCastException if the hosting activity is not an AppCompatActivity.
        setActionBarTitle()

        return view
    }

     private fun logPollAction(pollId: Int, optionId: Int){
        activity?.let {
            val newProperties= HashMap(properties)
            EventTracker.instance.trackPollVote(it, newProperties, pollId, optionId)
        }
    }

    private fun sharePollCard(link: Uri, shareUrl : String) {
        // The string resource holds the $TITLE and $LINK placeholders. questionTitle is asserted
        // non-null and is set in sharePoll before the share chain starts.
        val shareMessage = getString(R.string.share_poll_card).replace("\$TITLE", questionTitle!!).replace("\$LINK", link.toString())
        ShareHelper.instance.shareByType(activity!!, ShareType.POLL, shareUrl, shareMessage)
        hideLoadingView()
    }



    private fun addPolls(newPolls: List<PollEntity>?) {
        // Shows the loaded polls after a short delay
        Handler().postDelayed({
            if (view == null) return@postDelayed
            if (requireView().findViewById<ProgressBar>(R.id.progressBar) != null) requireView().findViewById<ProgressBar>(R.id.progressBar).setVisibility(View.GONE)
            // addPolls is only called from observePolls with a non-null list, so this assertion
            // holds there.
            polls.addAll(newPolls!!)
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
            adapter?.refresh()
        }, 500)
    }


    companion object {
        fun newInstance(pollsId: Int, source: String, properties: HashMap<String, Any>?): SinglePollFragment {
            val args = Bundle()
            args.putInt("pid", pollsId)
            args.putString("source", source)
            // The property map is stored only when given; onCreateView then finds no
            // "args_property_bundle" and properties stays empty.
            properties?.let { args.putSerializable("args_property_bundle", it ) }
            val fragment = SinglePollFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun submitVote(pollEntity: PollEntity, type: Int): Boolean {
        // type is an index into pollOptions, so a value out of range throws
        // IndexOutOfBoundsException before the vote is logged or sent.
        logPollAction(pollEntity.pollId, pollEntity.pollOptions[type].id)
        mPollViewModel.submitVote(pollEntity.pollId, pollEntity.pollOptions[type].id)
        return false
    }

    override fun sharePoll(pollId: Int, questionTitle: String, isOpen: Boolean) {
        // Both fields must be set before loadShareCard, because the later share steps read them
        // back.
        this.questionTitle = questionTitle
        this.pollId = pollId
        showLoadingView()
        mPollViewModel.loadShareCard(pollId)
    }

    private fun sendPollViewEvent() {
        val newProperties = HashMap(properties)
        // The copy gets the poll id and the content type "poll" before it is passed to
        // trackPollTabShare.
        newProperties["s_contentid"]= pollId
        newProperties["s_contenttype"]= "poll"
        EventTracker.instance.trackPollTabShare(activity!!, newProperties, pollId)

    }
}
