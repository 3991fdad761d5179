/*
 * Shows one reporter's profile, with paged stories, a follow button and a share button.
 * loadReporter reads the id, username and source from the intent and asks ReporterViewModel for
 * the user. Each user it returns goes to bindReporterViews, which fills the header and starts the
 * profile, page-info and story observers, the adapter, the scroll listener and the follow click.
 * Paging runs as a loop: onScrolled sets loading and requests a page, and queueStories later
 * appends the result to nodes and clears loading. A follow click clears firstLoad, and the next
 * profile emission sets it back and restyles the button.
 */
package get.awaaz.live.views.activities

import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.android.AndroidInjection
import get.awaaz.live.R
import get.awaaz.live.analytics.EventTracker
import get.awaaz.live.analytics.LabelFormatter
import get.awaaz.live.feed.NewsItem2
import get.awaaz.live.feed.PageInfo
import get.awaaz.live.feed.Reporter2
import get.awaaz.live.NewsItemQuery
import get.awaaz.live.config.ConfigProvider
import get.awaaz.live.images.ImageLoader
import get.awaaz.live.images.ShareHelper
import get.awaaz.live.images.ShareType
import get.awaaz.live.tracking.styleOutlineButton
import get.awaaz.live.tracking.styleUnElevatedButton
import get.awaaz.live.viewmodel.ReporterViewModel
import get.awaaz.live.views.adapters.StoryAdapter
import get.awaaz.live.views.f.LoginBottomSheet
import get.awaaz.live.views.helper.Navigator
import get.awaaz.live.views.helper.ToastUtils
import get.awaaz.live.views.helper.ViewHelper
import kotlinx.android.synthetic.main.reporter_profile.*

class ReporterActivity : ReporterBaseActivity() {

    // The adapter's backing list, passed to StoryAdapter in setupAdapter; queueStories appends to
    // it and the reporter image click reads its first item.
    private val nodes = ArrayList<NewsItemQuery.Node>()
    private lateinit var storyAdapter: StoryAdapter

    // Latest page info from getPageInfo; while it is null, scrolling to the end requests nothing.
    private var pagination: PageInfo? = null
    private var reporter: Reporter2? = null

    // True from a page request until queueStories' delayed runnable runs, so repeated scroll
    // events at the end do not request the same page twice.
    private var loading = false
    private var visibleCount: Int = 0
    private var totalCount: Int = 0
    private var firstVisibleItem: Int = 0
    // Used for loadUser and appended to the configured profile URL when sharing.
    private lateinit var reporterUserName: String

    // 0 when the intent has no "reporter_id"; sent with page requests, player launches and
    // analytics params.
    private var reporterId: Int = 0
    private var source2: String ?= null
    lateinit var reporterViewModel: ReporterViewModel

    // Blocks follow clicks until the pending follow change has been answered.
    private var firstLoad: Boolean = true

    // Kept as a field so onDestroy can cancel the pending bounce.
    private val bounceHandler = Handler()

    // Injection precedes super.onCreate so viewModelFactory is ready, and the layout is set before
    // loadReporter touches synthetic views.
    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.reporter_profile)
        loadReporter()
        setSupportActionBar(toolbar)
        scheduleShareBounce()
    }

    override fun onDestroy() {
        // A null token removes every pending callback, so the bounce never runs after destruction.
        bounceHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    private fun scheduleShareBounce() {
        // Runs once, 5000 ms after onCreate.
        bounceHandler.postDelayed({
            ViewHelper.startBounce(this, whatsAppShare)
        }, 5000)
    }

    private fun loadReporter() {
        reporterViewModel = ViewModelProviders.of(this, viewModelFactory).get(ReporterViewModel::class.java)

        reporterId = intent.getIntExtra("reporter_id", 0)
        reporterUserName = intent.getStringExtra("reporter_username")
        source2 = intent.getStringExtra("source")

        // Non-null results bind the whole profile; null results are ignored.
        reporterViewModel.loadUser(reporterId, reporterUserName).observe(this, Observer {
            if (it != null) bindReporterViews(it)
        })

        reporterImage.setOnClickListener {
            // Needs at least one loaded story and a non-blank name, then opens the first story in
            // the list.
            if (nodes.isNotEmpty() && !reporter?.name().isNullOrBlank()) {
                launchNewsItem(nodes[0].fragments().newsItem(), reporter?.name()!!)
            }
        }

    }

    private fun toggleFollow() {
        firstLoad = false
        // Requests the opposite of the cached state: following=true sends an unfollow.
        reporter?.also { reporterViewModel.followReporter(it.id(), !it.following()) }
    }

    private fun observeReporterUpdates() {
        // Any emission, even null, re-enables follow clicks; a non-null profile replaces the
        // cached reporter, restyles the button and logs a follow event under tab code 8.
        reporterViewModel.getProfile().observe(this, Observer { reporter ->
            firstLoad = true
            reporter?.also {
                this.reporter = it
                updateFollowButton(it)
                EventTracker.trackReporterFollow(this, 8, it)
            }
        })
    }

   private fun addPagingScrollListener() {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val linearLayoutManager = recyclerView.layoutManager!!
                // Example: 5 children shown from position 15 in a 20-item list gives 5 + 15 = 20,
                // which meets the end check below.
                visibleCount = linearLayoutManager.childCount
                totalCount = linearLayoutManager.itemCount
                firstVisibleItem = (linearLayoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

                // Request the next page once the end of the list is visible.
                if ((visibleCount + firstVisibleItem) == totalCount) {
                    pagination?.also {
                        // A request goes out only when no page is in flight and the server reports
                        // another page.
                        if (!loading && it.hasNextPage) {
                            loading = true
                            // The footer stays until queueStories hides it.
                            storyAdapter.setFooterVisible(true)
                            reporterViewModel.loadNewsPage(it, reporterId)
                        }
                    }
                }
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.reporter_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        R.id.report_user -> {
            ToastUtils.show(this, "Report User Pending!!!")
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    private fun launchNewsItem(newsItem: NewsItem2, reporterName: String) {
        // Always opens at position 0 with the tab-8 analytics params.
        Navigator.openPlayerForReporter(this, newsItem, 0, buildAnalyticsParams(reporterName), reporterId)
    }

    private fun observeStories(reporterId: Int) {
        // Each emission replaces pagination, so the next end-of-list scroll asks for the following
        // page.
        reporterViewModel.getPageInfo().observe(this, Observer { pagination = it })
        reporterViewModel.loadNews(reporterId).observe(this, Observer { list ->
            list?.also { queueStories(it) }
        })
    }

    /** The login sheet's button (LoginBottomSheet): starts the base class's login. */
    fun openLogin() = checkLoginStatus()

    private fun showReporterDialog(reporterInfo: Reporter2) {
        // Shown to users who are not logged in, carrying the reporter's id and name.
        val dialog = LoginBottomSheet.newInstance(true, "", "", reporterInfo.id(),
                reporterInfo.name()!!)
        dialog.show(supportFragmentManager, LoginBottomSheet.tag)
    }

    private fun bindReporterViews(reporterData: Reporter2) {
        reporter = reporterData

        ImageLoader.displayImage(reporterImage, reporterData.images().original())
        reporterNameTxt.text = reporterData.name()
        reporterBioTxt.text = reporterData.bio()
        // Uses the first location only, so the reporter must have at least one.
        reporterCityTxt.text = resources.getString(R.string.reporter_location)
            .replace("\$REPORTER_LOCATION", reporterData.locations()[0].name()!!)
        reporterStoryCountTxt.text = getString(R.string.news)
            .replace("\$COUNT", reporterData.stories_published().toString())

        findViewById<ImageView>(android.R.id.home).setOnClickListener { super.onBackPressed() }

        whatsAppShare.setOnClickListener {
            EventTracker.trackReporterShare(this, reporterData.id())
            buildShareText(reporterData)
        }

        // The profile view is logged only when the intent carried a source.
        source2?.let { EventTracker.trackReporterProfileView(this, reporterData, it) }
        observeReporterUpdates()
        observeStories(reporterData.id())
        // setupAdapter must run before addPagingScrollListener, because onScrolled uses
        // storyAdapter.
        setupAdapter(reporterData.name()!!)
        addPagingScrollListener()
        updateFollowButton(reporterData)

        follow.setOnClickListener {
            // Acts only when no follow change is pending and the button is fully opaque.
            if (firstLoad && follow.alpha == 1F) {
                if (user != null) toggleFollow() else reporter?.also { rep -> showReporterDialog(rep) }
            }
        }

    }

    private fun queueStories(stories: List<NewsItemQuery.Node>) {
        // A new Handler for each batch, separate from bounceHandler, so onDestroy does not cancel
        // these runnables.
        val handler = Handler()
        val runnable = Runnable {
            nodes.addAll(stories)
            loading = false
            storyAdapter.setFooterVisible(false)
        }

        // The batch is appended and paging unlocked 500 ms after it arrives.
        handler.postDelayed(runnable, 500)
    }

    private fun updateFollowButton(reporterData: Reporter2) {
        // Following gets the unelevated style with the "following" text; otherwise the outline
        // style with "follow".
        if (reporterData.following()) {
            val text = resources.getString(R.string.following)
            follow.styleUnElevatedButton()
            follow.text = text
        } else {
            val text = resources.getString(R.string.follow)
            follow.styleOutlineButton()
            follow.text = text
        }

        // Sets the base class's sReporterId and sReporterName to this reporter's id and name on
        // every button refresh.
        sReporterId = reporterData.id().toString()
        sReporterName = reporterData.name()!!
    }

    private fun buildShareText(reporterData: Reporter2) {
        val link = ConfigProvider.getConfig().reporterProfileUrl + reporterUserName
        val text = getString(R.string.reporter_share_link)
            .replace("\$NAME", reporterData.name()!!.trim())
            .replace("\$PROFILE_LINK", link)
            .replace("\$APP_LINK", ConfigProvider.getConfig().appLink)
            .trim()
        // Shares the filled-in text together with the reporter's share image.
        ShareHelper.shareByType(this, ShareType.REPORTER, reporterData.shareImages().original()!!, text)
    }

    private fun setupAdapter(reporterName: String) {
        val paramMap = buildAnalyticsParams(reporterName)
        // Each story click opens the player with the same reporter name used for the adapter's
        // params.
        storyAdapter = StoryAdapter(this, nodes, paramMap, supportFragmentManager,object : (NewsItem2) -> Unit {
            override fun invoke(newsItem: NewsItem2) {
                launchNewsItem(newsItem, reporterName)
            }
        })

        recyclerView.adapter = storyAdapter
    }

    private fun buildAnalyticsParams(reporterName: String): HashMap<String, Any> {
        val paramMap = HashMap<String, Any>()
        // Tab id and tab name both come from code 8, matching the follow event's tab.
        paramMap["s_tabid"] = LabelFormatter.remapCode(8)
        paramMap["s_tabname"] = LabelFormatter.getScreenName(8)
        paramMap["s_reporterprofileid"] = reporterId.toString()
        paramMap["s_reporterprofilename"] = reporterName
        return paramMap
    }

}
