/*
 * Shows a paged list of news items for one tag, taken from the intent's tag_id, with
 * pull-to-refresh and more pages loaded on scroll. onCreate injects the ViewModelFactory, then
 * initViews wires the refresh listeners, the NewsViewModel observers, the adapter and the scroll
 * listener in that order. Items from the view model's LiveData reach showTags, which appends them
 * to the shared tags list the adapter reads, or replaces its contents when a refresh is in
 * progress. The loading and refreshing flags are set by the scroll and refresh listeners and
 * cleared in showTags.
 */
package get.awaaz.live.views.activities

import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import dagger.android.AndroidInjection
import get.awaaz.live.R
import get.awaaz.live.di.ViewModelFactory
import get.awaaz.live.feed.PageInfo
import get.awaaz.live.NewsItemQuery.Node as NewsItem
import get.awaaz.live.tracking.PrefsHelper
import get.awaaz.live.viewmodel.NewsViewModel
import get.awaaz.live.views.adapters.NewsFeedAdapter
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_tag.*

class TagActivity : BaseActivity() {

    companion object {
    }

    // Latest page cursor from the view model; it is null before the first page arrives and right
    // after a refresh starts, and while null no next page is requested.
    var paging: PageInfo? = null
    private var loading = false
    private var refreshing = false
    private var tagId = 0
    private var firstVisibleItem = 0
    private var visibleItemCount = 0
    private var totalItemCount = 0

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    lateinit var tagViewModel: NewsViewModel
    private lateinit var mAdapter: NewsFeedAdapter
    // Backing list handed to NewsFeedAdapter; showTags changes it in place and then notifies the
    // adapter.
    val tags = ArrayList<NewsItem>()
    // Read once on first use, defaulting to 0 when no value is stored.
    private val localeId by lazy {
        PrefsHelper.getInt(this, "locale_id", 0)
    }

    private fun setupScrollListener() {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                visibleItemCount = recyclerView.layoutManager?.childCount!!
                totalItemCount = recyclerView.layoutManager?.itemCount!!
                firstVisibleItem = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                // True when the last item is on screen: first visible position 15 plus 5 visible
                // children equals 20 items, so the next page is requested.
                if (firstVisibleItem + visibleItemCount == totalItemCount) {
                    if (paging != null && !loading && paging!!.hasNextPage) {
                        // Setting loading before the request stops later scroll events from asking
                        // for the same page again.
                        loading = true
                        mAdapter.setLoadingState(true)
                        tagViewModel.loadNextPage(paging!!, tagId, localeId)
                    }
                }
            }
        })
    }

    private fun setupRefresh() {
        refreshLayout.setOnRefreshListener(OnRefreshListener {
            // A refresh that arrives during a next-page load is dropped and its spinner closed at
            // once.
            if (loading) { it.finishRefresh(); return@OnRefreshListener }
            refreshing = true
            // Clearing paging blocks scroll paging until the refreshed first page reports a new
            // PageInfo.
            paging = null
            tagViewModel.fetchNewsItems(tagId, localeId)
        })
        // Load-more only closes its indicator after 1000 ms; actual paging happens in the scroll
        // listener.
        refreshLayout.setOnLoadMoreListener(RefreshDelayListener)
        refreshLayout.setEnableLoadMore(true)
    }

    private fun initViews() {
        setupRefresh()
        initViewModel()
        initAdapter()
        setupScrollListener()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tag)
        intent?.let {
            // A missing tag_id falls back to 0, which is then passed to every view model request.
            tagId = it.getIntExtra("tag_id", 0)
            val tagName = it.getStringExtra("tag_name")
            setupToolbar(tagName)
            initViews()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    fun initViewModel() {
        tagViewModel = ViewModelProviders.of(this, viewModelFactory)[NewsViewModel::class.java]
        tagViewModel.getPageInfo().observe(this, Observer<PageInfo> {
            paging = it
        })
        // A null result is ignored, and null entries inside a list are dropped before display.
        tagViewModel.loadNewsItems(tagId, localeId).observe(this, Observer<List<NewsItem?>> { result ->
            result?.let {
                showTags(result.filterNotNull())
            }
        })
    }

    fun initAdapter() {
        mAdapter = NewsFeedAdapter(this, supportFragmentManager, tags, tagId)
       recyclerView.setAdapter(mAdapter)
    }

    private fun setupToolbar(title: String) {
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setTitle(title)
        }
    }

    private fun showTags(tags: List<NewsItem>) {
        // The update runs 500 ms later on a Handler made in the observer callback, so the views
        // and list are changed on the main thread.
        Handler().postDelayed(Runnable {
            progressBar.visibility = View.GONE
            if (refreshing) {
                // A refresh replaces the list contents; a next-page result is appended after them.
                this.tags.clear()
            }
            this.tags.addAll(tags)

            if (refreshing) {
                refreshLayout.finishRefresh()
            }
            mAdapter.notifyDataSetChanged()
            loading = false
            refreshing = false
            mAdapter.setLoadingState(false)
        }, 500)
    }

    private object RefreshDelayListener : com.scwang.smartrefresh.layout.listener.OnLoadMoreListener {
        override fun onLoadMore(refreshLayout: RefreshLayout) {
            refreshLayout.finishLoadMore(1000)
        }
    }
}
