/*
 * Shows a paged list of info items for one category in the city saved in preferences, taking the
 * category id, title and a time-sensitive flag from the launching intent. onCreate wires up the
 * toolbar, a view-model observer, the recycler adapter, a scroll listener and the refresh layout.
 * Items flow from SectionViewModel into showInfoItems, which adds them to the infoItems list the
 * adapter shares. After a pull-to-refresh, the new batch replaces that list instead. The
 * isRefreshing and shouldResetList flags coordinate the next-page and refresh paths so a next-page
 * request does not start while one is pending.
 */
package get.awaaz.live.views.activities

import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import dagger.android.AndroidInjection
import get.awaaz.live.R
import get.awaaz.live.di.ViewModelFactory
import get.awaaz.live.feed.PageInfo
import get.awaaz.live.CityInfoDetailsQuery.Node
import get.awaaz.live.tracking.PrefsHelper
import get.awaaz.live.viewmodel.SectionViewModel
import get.awaaz.live.views.adapters.InfoDetailAdapter
import get.awaaz.live.views.helper.ToastUtils
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_city_info_detail.*

class InfoFeedActivity : BaseActivity() {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    // Scroll metrics overwritten on each onScrolled call and compared to detect that the last item
    // is on screen.
    private var totalItemCount: Int = 0
    private var firstVisibleItem: Int = 0
    // True from the start of a next-page request until showInfoItems handles a non-reset batch,
    // and it blocks both further next-page requests and pull-to-refresh reloads in the meantime.
    private var isRefreshing: Boolean = false
    // Set by pull-to-refresh so the next batch replaces the list instead of extending it, and
    // cleared by showInfoItems once that batch is applied.
    private var shouldResetList = false

    // Latest paging cursor from the view model, and while it is null no next page is requested.
    private var cityInfo: PageInfo? = null
    private var visibleItemCount: Int = 0

    private val cityInfoViewModelLazy: SectionViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(SectionViewModel::class.java)
    }
    // Read once on first access, so it is 0 when no city has been saved.
    private val cityIdLazy: Int by lazy { PrefsHelper.getInt(this, "city_id", 0) }
    private val infoCategoryIdLazy: Int by lazy { intent.getIntExtra("info_category_id", 0) }
    private val infoCategoryTitleLazy: String? by lazy { intent.getStringExtra("info_category_title") }
    private val isTimeSensitiveLazy: Boolean by lazy {
        intent.getBooleanExtra("is_time_sensitive", false)
    }

    // Mutated in place and never reassigned, so the adapter keeps seeing the same list instance.
    private val infoItems = ArrayList<Node>()
    private val infoDetailAdapterLazy: InfoDetailAdapter by lazy {
        InfoDetailAdapter(
            infoItems,
            isTimeSensitiveLazy
        ) { _ ->
            ToastUtils.show(this, "Do Nothing")
        }
    }

    private fun setupRecyclerView() {
        val recyclerView: RecyclerView? = findViewById(R.id.recyclerView)
        recyclerView?.adapter = infoDetailAdapterLazy
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById(R.id.toolbar) as Toolbar)
        supportActionBar?.title = infoCategoryTitleLazy
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    private fun setupRefreshLayout() {
        refreshLayout.setOnRefreshListener {
            // The call's return value is ignored here, and setting shouldResetList first makes the
            // next batch reaching showInfoItems replace the list.
            if (!isRefreshing) {
                shouldResetList = true
                cityInfoViewModelLazy.loadSectionItems(cityIdLazy, infoCategoryIdLazy)
            }
        }
        // The load-more gesture fetches nothing, because paging is driven by the scroll listener.
        refreshLayout.setOnLoadMoreListener(RefreshDelayListener)
        refreshLayout.setEnableLoadMore(true)
    }

    private fun setupScrollListener() {
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int
            ) {
                super.onScrolled(recyclerView, dx, dy)
                // The layout manager must be set and be a LinearLayoutManager, or the non-null
                // assertion or the cast below throws.
                visibleItemCount = recyclerView.layoutManager!!.childCount
                totalItemCount = recyclerView.layoutManager!!.itemCount
                firstVisibleItem = (recyclerView.layoutManager as LinearLayoutManager)
                    .findFirstVisibleItemPosition()
                // Last item reached: request the next page if there is one
                if ((visibleItemCount + firstVisibleItem) == totalItemCount) {
                    // With 20 items, 5 on screen and the first visible at position 15, 5 + 15 ==
                    // 20 and the next page is requested.
                    cityInfo?.let {
                        if (it.hasNextPage == true && !isRefreshing) {
                            // Set before the request so further scroll events at the bottom send
                            // no duplicate request, and the footer row stays visible until
                            // showInfoItems hides it.
                            isRefreshing = true
                            infoDetailAdapterLazy.setFooterVisible(true)
                            cityInfoViewModelLazy.loadNextSectionItems(
                                cityIdLazy!!,
                                infoCategoryIdLazy!!,
                                it
                            )
                        }
                    }

                }
            }
        })
    }

    private fun observeViewModel() {
        // Keeps cityInfo current so the scroll listener passes the newest cursor to
        // loadNextSectionItems.
        cityInfoViewModelLazy.getPageInfo().observe(this, Observer { pageInfo ->
            cityInfo = pageInfo
        })
        // This call also starts the first load, and null lists are skipped and null nodes are
        // dropped before display.
        cityInfoViewModelLazy.loadSectionItems(cityIdLazy, infoCategoryIdLazy).observe(this, Observer { infoItems ->
            infoItems?.let {
                showInfoItems(it.filterNotNull())
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before observeViewModel, because the lazy view model reads
        // viewModelFactory on first access.
        AndroidInjection.inject(this)
        // The layout must be set before the setup calls look up the toolbar, recyclerView and
        // refreshLayout.
        setContentView(R.layout.activity_city_info_detail)
        setupToolbar()
        observeViewModel()
        setupRecyclerView()
        setupScrollListener()
        setupRefreshLayout()
    }

    private fun showInfoItems(list: List<Node>) {
        // The Handler uses the calling thread's looper, so items are applied 500 ms after they
        // arrive.
        val refreshHandler = Handler()
        refreshHandler.postDelayed({
            // The progress bar is visible only until the first batch is applied.
            if (progressBar != null && progressBar!!.visibility == View.VISIBLE) {
                progressBar!!.visibility = View.GONE
            }
            if (shouldResetList) {
                infoItems.clear()
            }
            infoItems.addAll(list)
            // A refresh batch ends the pull indicator, while a next-page batch clears isRefreshing
            // so paging can continue.
            if (shouldResetList) {
                refreshLayout?.finishRefresh()
            } else {
                isRefreshing = false
            }
            shouldResetList = false
            infoDetailAdapterLazy.setFooterVisible(false)
        }, 500)
    }

    // Ends the load-more state after a 1000 ms delay without loading anything.
    private object RefreshDelayListener : OnLoadMoreListener {
        override fun onLoadMore(refreshLayout: RefreshLayout) {
            refreshLayout.finishLoadMore(1000)
        }
    }
}
