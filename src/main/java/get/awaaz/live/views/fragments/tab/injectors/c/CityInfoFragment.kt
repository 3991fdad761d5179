/*
 * Shows city information for the city id and name saved in preferences, and builds its views only
 * once the lazy stub layout is inflated. onAttach injects dependencies and stores the context.
 * onViewInflated then binds the views, observes the view model's LiveData and wires
 * pull-to-refresh before attaching the adapter. Each emitted CityInfoData goes through
 * updateCityInfo into the shared list the adapter draws from. The isRefreshing flag links the
 * refresh listener to that method: while it is set, the next emission replaces the list instead of
 * being appended.
 */
package get.awaaz.live.views.fragments.tab.injectors.c

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import dagger.android.support.AndroidSupportInjection
import get.awaaz.live.R
import get.awaaz.live.di.ViewModelFactory
import get.awaaz.live.model.CityInfoData
import get.awaaz.live.tracking.PrefsHelper
import get.awaaz.live.viewmodel.CityInfoViewModel
import get.awaaz.live.views.adapters.InfoAdapter
import get.awaaz.live.views.fragments.tab.category.LazyViewStubFragment
import get.awaaz.live.views.helper.Navigator
import java.util.ArrayList

class CityInfoFragment : LazyViewStubFragment() {

    /**
     * Accepts load-more gestures without requesting data; the indicator is closed after a 1000 ms
     * delay.
     */
    private object RefreshListener : com.scwang.smartrefresh.layout.listener.OnLoadMoreListener {
        override fun onLoadMore(refreshLayout: com.scwang.smartrefresh.layout.api.RefreshLayout) {
            refreshLayout.finishLoadMore(1000)
        }
    }

    /**
     * Must be injected before cityInfoViewModel is first read, because the lazy delegate captures
     * it.
     */
    lateinit var viewModelFactory : ViewModelFactory
    private lateinit var mContext: Context

    private var refreshLayout: SmartRefreshLayout? = null
    private var recyclerView: RecyclerView? = null
    private var progressBar: ProgressBar? = null

    private var isLoading = false
    private var isRefreshing = false
    private val cityInfoList = ArrayList<CityInfoData>()

    /**
     * Created on first access, which is in observeViewModel after injection in onAttach.
     */
    private val cityInfoViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(CityInfoViewModel::class.java)
    }
    /**
     * Read once and cached; a city id saved later is not seen. Defaults to 0 when nothing is
     * stored.
     */
    private val cityId by lazy {
        PrefsHelper.getInt(mContext, "city_id", 0)
    }

    private val cityName by lazy {
        // Throws NullPointerException on first access if no city name is stored.
        PrefsHelper.getString(mContext, "city_name")!!
    }

    private val mInfoAdapter by lazy {
        // Tapping an item opens the info feed for that category title, position and featured flag.
        InfoAdapter(cityName, cityInfoList) { infoCategoryTitle, isFeatured, position ->
            Navigator.openInfoFeed(mContext, infoCategoryTitle, position, isFeatured)
        }
    }

    override fun onDestroyView() {
        super<LazyViewStubFragment>.onDestroyView()
    }

    private fun setupRecyclerView() {
        recyclerView?.adapter = mInfoAdapter
    }

    private fun setupRefresh() {
        refreshLayout?.setOnRefreshListener(object: com.scwang.smartrefresh.layout.listener.OnRefreshListener {
            // A refresh request is only issued while no load is marked as in progress.
            override fun onRefresh(it: com.scwang.smartrefresh.layout.api.RefreshLayout) {
                if (!isLoading) {
                    isRefreshing = true
                    cityInfoViewModel.loadSections(cityId)
                }
            }
        })
        refreshLayout?.setOnLoadMoreListener(RefreshListener)
        refreshLayout?.setEnableLoadMore(true)
    }

    private fun observeViewModel(){
        // Emissions are tied to the view lifecycle, so updates stop once the view is destroyed;
        // null values are ignored.
        cityInfoViewModel.loadSections(cityId).observe(viewLifecycleOwner, Observer { it?.let {  updateCityInfo(it)} })
    }

    private fun bindViews(view: View){
        recyclerView = view.findViewById(R.id.recyclerView)
        refreshLayout = view.findViewById(R.id.swipeRefreshLayout)
        progressBar = view.findViewById(R.id.progressBarC)
    }

    override fun onViewInflated(inflatedView: View, savedInstanceState: Bundle?) {
        // Views are bound first because setupRefresh and setupRecyclerView read the fields set
        // here.
        bindViews(inflatedView)
        observeViewModel()
        setupRefresh()
        setupRecyclerView()
    }

    override val layoutResId: Int get() = R.layout.fragment_city_info

    override fun onAttach(context: Context) {
        // Injection runs before super so viewModelFactory is ready for any later access.
        AndroidSupportInjection.inject(this)
        super<LazyViewStubFragment>.onAttach(context)
        this.mContext = context
    }

    private fun updateCityInfo(data: CityInfoData) {
        // The progress bar is hidden on the first data that arrives and stays hidden after that.
        if(progressBar!=null){
            if(progressBar!!.visibility == View.VISIBLE)
                progressBar!!.visibility = View.GONE
        }
        // Example: with one item shown, a refresh clears the list and leaves one item; an emission
        // without a refresh leaves two.
        if(isRefreshing)
            cityInfoList.clear()
        cityInfoList.add(data)
        if(isRefreshing)
            // Closes the refresh indicator only when this data answers a pull-to-refresh.
            refreshLayout?.finishRefresh()
        isRefreshing = false
        isLoading = false
        mInfoAdapter.notifyDataSetChanged()
    }

    companion object {
        private val TAG: String = CityInfoFragment::class.java.simpleName

        fun create() = CityInfoFragment()
    }
}
