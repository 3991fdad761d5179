/*
 * Lists the cities and reporters of one state in a grid, with pull-to-refresh and more reporters
 * loaded as the user scrolls. The state id arrives through the arguments set by newInstance.
 * onViewCreated sets up refresh, then the observers, then the recycler view. The locations and
 * reporters lists belong to the fragment, are shared by reference with the adapter, and are
 * changed in place before each notifyDataSetChanged. The loading flag keeps paging and refresh
 * from overlapping, and pagingState holds the last page info from ReporterViewModel for the next
 * request.
 */
package get.awaaz.live.views.fragments.tab.channel

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import dagger.android.support.AndroidSupportInjection
import get.awaaz.live.CityQuery
import get.awaaz.live.R
import get.awaaz.live.ReporterQuery
import get.awaaz.live.db.entity.StateEntity
import get.awaaz.live.di.ViewModelFactory
import get.awaaz.live.feed.PageInfo
import get.awaaz.live.viewmodel.LocationViewModel
import get.awaaz.live.viewmodel.ReporterViewModel
import get.awaaz.live.views.adapters.CityListAdapter
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_city_list.*

class CityListFragment: Fragment() {

    companion object{
        /**
         * The state id is stored under "state_id". onCreate reads it back, and stateId stays 0
         * when there are no arguments.
         */
        fun newInstance(state: StateEntity): CityListFragment {
            val fragment = CityListFragment()
            val args = Bundle()
            args.putInt("state_id", state.id)
            fragment.arguments = args
            return fragment
        }
    }

    @Inject lateinit var viewModelFactory: ViewModelFactory
    lateinit var reporterViewModel: ReporterViewModel
    lateinit var locationViewModel: LocationViewModel
    private lateinit var mAdapter: CityListAdapter
    // Null until ReporterViewModel emits a page state, and reset to null by a refresh. While it is
    // null the scroll listener requests nothing.
    private  var pagingState: PageInfo? = null
    // Set when a page of reporters is requested. It is cleared when reporters or locations arrive.
    private  var loading = false
    private var refreshing = false
    private var childCount: Int = 0
    private var firstVisibleItem: Int = 0
    private var totalItemCount: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            stateId = it.getInt("state_id")
        }
    }
    
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        this.mContext = context
    }

    private fun attachScrollListener(){
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // The listener casts to LinearLayoutManager, which GridLayoutManager extends. For
                // example, with 9 children, first visible item 21 and 30 items in total, 9 + 21 =
                // 30, so the end is reached. A next page is then requested if hasNextPage is true.
                // The test is for equality, so it only fires at the exact end.
                childCount = recyclerView.layoutManager!!.childCount
                totalItemCount = recyclerView.layoutManager!!.itemCount
                firstVisibleItem = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

                pagingState?.let {
                    if (!loading && childCount + firstVisibleItem == totalItemCount) {
                        if (it.hasNextPage) {
                            loading = true
                            reporterViewModel.loadReportersPage(stateId, it)
                        }
                    }
                }
            }
        })
    }

    private fun setupRefresh() {
        refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // A refresh is ignored while a page loads. Otherwise it drops the page info,
                // clears the reporters and marks refreshing, so updateLocations clears the locations.
                if(!loading) {
                    refreshing = true
                    pagingState = null
                    reporters.clear()
                    mAdapter.notifyDataSetChanged()
                    locationViewModel.refreshCities(stateId)
                    reporterViewModel.loadReporters(stateId)
                } else {
                    refreshLayout.finishRefresh()
                }
            }
        })

        // Load-more only closes its own spinner after 1000 ms. Further reporter pages come from
        // the scroll listener instead.
        refreshLayout
            .setOnLoadMoreListener(RefreshFinisher)

        refreshLayout.setEnableLoadMore(true)
    }

    // autoRefresh starts the refresh animation after 100 ms and goes through the onRefresh
    // listener above. The safe call does nothing when refreshLayout is null.
    fun refreshOrScrollToTop(refresh: Boolean) {
        if ( refresh ) {
            refreshLayout?.autoRefresh(100)
        }
        else {
            recyclerView.smoothScrollToPosition(0)
        }
    }
    
    // A stateless object, so one instance serves every fragment.
    private object RefreshFinisher: OnLoadMoreListener {
        override fun onLoadMore(refreshLayout: RefreshLayout) {
            refreshLayout.finishLoadMore(1000)
        }
    }

    lateinit var mContext: Context
    var stateId: Int = 0
    // Both lists are handed to CityListAdapter by reference. Every change must therefore be
    // followed by a notify call on mAdapter.
    private val locations =  ArrayList<CityQuery.City>()
    private val reporters =  ArrayList<ReporterQuery.ReporterNode>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRefresh()
        observeViewModels()
        setupRecyclerView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return layoutInflater.inflate(R.layout.fragment_city_list, container, false)
    }

    fun observeViewModels() {
        // The observers use the fragment itself as owner and outlive the view. When the view is
        // recreated, they are already registered, so only the scroll listener is added to the new
        // RecyclerView. reporterViewModel is assigned last, so its being set means the whole setup
        // ran.
        if (::reporterViewModel.isInitialized) { attachScrollListener(); return }
        locationViewModel = ViewModelProviders.of(this, viewModelFactory).get(LocationViewModel::class.java)
        // mAdapter is created later, in setupRecyclerView. These callbacks can use it because
        // LiveData delivers nothing before the fragment is started.
        locationViewModel.loadCities(stateId).observe(this, Observer {
            it?.let { updateLocations(it) } })
        reporterViewModel = ViewModelProviders.of(this, viewModelFactory).get(ReporterViewModel::class.java)
        reporterViewModel.getPageState().observe(this, Observer {pagingState = it})
        reporterViewModel.loadReportersByState(stateId).observe(this, Observer {
            // Each emitted page is appended to reporters, which lets the next scroll-triggered
            // request happen.
            it?.let { reporters.addAll(it);mAdapter.notifyDataSetChanged();loading = false}
        })
       attachScrollListener()
    }

    fun setupRecyclerView() {
        (recyclerView.layoutManager as GridLayoutManager).spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // Item view type 1 takes 3 spans. Type 0 and any other type take 1 span each.
            override fun getSpanSize(position: Int): Int {
                val viewType = mAdapter.getItemViewType(position)
                return if (viewType == 0) 1 else
                    if (viewType == 1) 3 else 1
            }
        }

        mAdapter = CityListAdapter(mContext, locations, reporters)
        recyclerView.setAdapter(mAdapter)
    }

    private fun updateLocations(it: List<CityQuery.City>) {
        // The progress bar is hidden on every emission, whether or not a refresh was running.
        progressBar.setVisibility(View.GONE)

        // A refresh replaces the locations; otherwise new locations are appended to the existing
        // ones.
        if ( refreshing ){
            locations.clear()
        }

        locations.addAll(it)

        // Only a refresh started a spinner that needs closing here. Loading and refreshing are
        // both reset afterwards, whichever path led here.
        if ( refreshing ) {
            refreshLayout.finishRefresh()
        }

        mAdapter.notifyDataSetChanged()
        loading = false
        refreshing = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
