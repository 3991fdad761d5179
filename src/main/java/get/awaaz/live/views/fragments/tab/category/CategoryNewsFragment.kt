/*
 * Shows a paged news feed for one category inside the lazily inflated stub of
 * LazyViewStubFragment, with a horoscope section for one category id. When the stub inflates,
 * onViewInflated reads the category from the arguments and the state and locale from preferences.
 * It then wires up the adapter, the LiveData observers, scroll paging and pull-to-refresh. News
 * lists from NewsItemViewModel pass through displayNews, which after a short delay appends to or
 * replaces the list the adapter holds. The isLoading, isRefreshing and pageInfo fields coordinate
 * the scroll listener, the refresh handler and the observers.
 */
package get.awaaz.live.views.fragments.tab.category

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.apollographql.apollo.ApolloClient
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import dagger.android.support.AndroidSupportInjection
import get.awaaz.live.R
import get.awaaz.live.db.dao.HoroscopeDao
import get.awaaz.live.db.entity.CategoryEntity
import get.awaaz.live.db.entity.HoroscopeEntity
import get.awaaz.live.db.entity.NewsItemEntity
import get.awaaz.live.di.ViewModelFactory
import get.awaaz.live.feed.PageInfo
import get.awaaz.live.sync.fetchHoroscopes
import get.awaaz.live.tracking.PrefsHelper
import get.awaaz.live.viewmodel.NewsItemViewModel
import get.awaaz.live.views.adapters.NewsAdapter
import get.awaaz.live.views.helper.SpacingItemDecoration
import javax.inject.Inject

class CategoryNewsFragment : LazyViewStubFragment() {

    @Inject
    lateinit var horoscopeDao: HoroscopeDao
    @Inject
    lateinit var apolloClient: ApolloClient
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Created on first use, which comes after onAttach has injected viewModelFactory.
     */
    private val mNewsItemViewModel by lazy { ViewModelProviders.of(this@CategoryNewsFragment, viewModelFactory)[NewsItemViewModel::class.java] }

    private var adapter: NewsAdapter? = null
    private var refreshLayout: SmartRefreshLayout? = null
    private var progressBar: ProgressBar? = null
    private var recyclerView: RecyclerView? = null
    private var layoutManager: RecyclerView.LayoutManager? = null
    private var categoryId: Int = 0
    private var stateId: Int = 0
    private var localeId: Int = 0
    private var isLoading: Boolean = false
    private var isRefreshing: Boolean = false
    private var visibleCount: Int = 0
    private var totalCount: Int = 0
    private var firstVisible: Int = 0
    private var pageInfo: PageInfo? = null
    /**
     * Replaced once in setupRecyclerView and passed to NewsAdapter. After that it is only changed
     * in place, so the adapter keeps the same list.
     */
    private var newsItems: MutableList<NewsItemEntity> = mutableListOf()
    private val horoscopes = ArrayList<HoroscopeEntity>()

    private fun setupScrollListener() {

        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                visibleCount = layoutManager!!.childCount
                totalCount = layoutManager!!.itemCount
                firstVisible = (layoutManager as GridLayoutManager).findFirstVisibleItemPosition()

                // Paging fires when the last item is on screen. For example, 5 visible children
                // starting at position 15 of 20 items gives 5 + 15 == 20, so the next page is
                // requested.
                if (visibleCount + firstVisible == totalCount) {
                    // isLoading blocks repeated requests from further scroll events until a news
                    // list arrives. pageInfo is null before the view model first reports it and
                    // right after a refresh, so no page is fetched in those windows.
                    if (!isLoading) {
                        pageInfo?.let {
                            if (it.hasNextPage) {
                                isLoading = true
                                adapter?.setFooterVisible(true)
                                mNewsItemViewModel.fetchNewsPage(it, 0, 0, categoryId, localeId)
                            }
                        }
                    }
                }
            }
        })
    }

    private fun setupRecyclerView() {

        layoutManager = GridLayoutManager(activity, 1)
        recyclerView?.layoutManager = layoutManager
        val itemDecoration = SpacingItemDecoration(activity!!, R.dimen.item_offset)
        recyclerView?.addItemDecoration(itemDecoration)
        newsItems = mutableListOf()
        newsItems.clear()
        adapter = NewsAdapter(activity!!, newsItems, categoryId, horoscopes)
        recyclerView?.adapter = adapter

        // These observers use the fragment itself as lifecycle owner. pageInfo keeps the last
        // non-null value for the scroll listener.
        mNewsItemViewModel.pageInfo.observe(this, Observer<PageInfo> { info ->
            if (info != null) {
                pageInfo = info
            }
        })

        // Each non-null list clears isLoading at once; displayNews then updates the shown items
        // after its delay.
        mNewsItemViewModel.fetchNewsByCategory(categoryId, stateId, localeId).observe(this, Observer<List<NewsItemEntity>> {
            if (it != null) {
                isLoading = false
                displayNews(it)
            }
        })
        setupScrollListener()
    }

    private fun setupRefresh() {
        refreshLayout?.setOnRefreshListener(OnRefreshListener {
            // Clearing pageInfo stops scroll paging until fresh page info arrives. isRefreshing
            // makes displayNews replace the list instead of appending to it.
            pageInfo = null
            isRefreshing = true
            mNewsItemViewModel.loadNewsByCategory(categoryId, stateId, localeId)
            loadHoroscopes()
        })
        refreshLayout?.setOnLoadMoreListener(NewsRefreshListener)
        refreshLayout?.setEnableLoadMore(true)
    }

    private fun loadHoroscopes() {
        // category 6 shows the horoscope section
        if (categoryId == 6) {
            // Starts a fetch into horoscopeDao; the DAO's LiveData below then fills the horoscopes
            // list the adapter was given.
            fetchHoroscopes(apolloClient, horoscopeDao)
            horoscopeDao.getHoroscopes().observe(this, Observer<List<HoroscopeEntity>> { list ->
                if (list != null) {
                    horoscopes.clear()
                    horoscopes.addAll(list)
                    // The adapter is created only after the first call from onViewInflated, hence
                    // adapter?.
                    adapter?.notifyDataSetChanged()
                }
            })
        }
    }

    private fun bindViews(view: View) {
        recyclerView = view.findViewById(R.id.recyclerView)
        progressBar = view.findViewById(R.id.progressBar)
        refreshLayout = view.findViewById(R.id.refreshLayout)
        // Both preferences default to 0 when missing. categoryId likewise stays 0 when the bundle
        // has no "args_item".
        stateId = PrefsHelper.getInt(activity!!, "state_id", 0)
        localeId = PrefsHelper.getInt(activity!!, "locale_id", 0)
        val bundle = arguments
        if (bundle != null) {
            bundle.getParcelable<CategoryEntity>("args_item")?.let { categoryId = it.id }
        }
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override val layoutResId: Int
        get() = R.layout.fragment_category_news

    override fun onViewInflated(inflatedView: View, savedInstanceState: Bundle?) {
        // Order matters: bindViews sets categoryId before loadHoroscopes checks it and before the
        // adapter is built with it, and setupRefresh needs the refreshLayout that bindViews finds.
        bindViews(inflatedView)
        loadHoroscopes()
        setupRecyclerView()
        setupRefresh()
    }

    private fun displayNews(items: List<NewsItemEntity>) {
        // Runs 500 ms later through a Handler on the current thread's looper. A refresh clears the
        // old items first, while a page load appends to them; the footer shown by the scroll
        // listener is hidden again.
        Handler().postDelayed({
            progressBar?.visibility = View.GONE
            if (isRefreshing) {
                newsItems.clear()
            }
            newsItems.addAll(items)
            if (isRefreshing) {
                refreshLayout?.finishRefresh()
            }
            isLoading = false
            isRefreshing = false
            adapter?.setFooterVisible(false)
        }, 500)
    }

    fun scrollToTopOrRefresh(awaazBtmNav: Boolean) {
        if (awaazBtmNav) {
            // With true, autoRefresh runs the refresh listener after 100 ms; with false, the list
            // only scrolls back to its first item.
            refreshLayout?.autoRefresh(100)
        } else {
            recyclerView?.smoothScrollToPosition(0)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private object NewsRefreshListener : OnLoadMoreListener {
        override fun onLoadMore(it: RefreshLayout) {
            it.finishLoadMore(1000)
        }
    }

    companion object {
        private val TAG = CategoryNewsFragment::class.java.name

        /**
         * The item is stored under "args_item", the key bindViews reads to get categoryId.
         */
        fun newInstance(item: CategoryEntity): CategoryNewsFragment {
            val fragment = CategoryNewsFragment()
            val bundle = Bundle()
            bundle.putParcelable("args_item", item)
            fragment.arguments = bundle
            return fragment
        }
    }
}
