/*
 * Shows a list of categories from CategoryViewModel, plus two cards that lead to the follow screen
 * for channels or reporters. Dependencies are injected in onAttach before onCreate builds the view
 * model with the injected factory. onViewCreated binds the shared categories list to a
 * CategoryAdapter and refills it from the view model's LiveData. Pull-to-refresh asks CategorySync
 * to reload categories for the saved city. Opening the follow screen needs a completed login;
 * otherwise a login bottom sheet is shown.
 */
package get.awaaz.live.views.fragments.tab.category

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.apollographql.apollo.ApolloClient
import com.google.android.material.card.MaterialCardView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import dagger.android.support.AndroidSupportInjection
import get.awaaz.live.R
import get.awaaz.live.analytics.LabelFormatter
import get.awaaz.live.db.dao.CategoryDao
import get.awaaz.live.db.entity.CategoryEntity
import get.awaaz.live.di.ViewModelFactory
import get.awaaz.live.sync.CategorySync
import get.awaaz.live.tracking.PrefsHelper
import get.awaaz.live.viewmodel.CategoryViewModel
import get.awaaz.live.views.adapters.CategoryAdapter
import get.awaaz.live.views.f.LoginBottomSheet
import get.awaaz.live.views.helper.LoginHelper
import get.awaaz.live.views.helper.Navigator
import get.awaaz.live.views.helper.SpacingItemDecoration
import javax.inject.Inject

class CategoryFragment : Fragment() {

    @Inject
    lateinit var categoryDao: CategoryDao
    @Inject
    lateinit var apolloClient: ApolloClient
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    lateinit var categoryViewModel : CategoryViewModel
    /**
     * Set in onAttach and read by the click and refresh handlers; inside this class it hides
     * Fragment's own context property.
     */
    private var context: Context? = null
    /**
     * The same list instance is handed to the adapter, so the observer updates the screen by
     * changing its contents in place and calling notifyDataSetChanged.
     */
    val categories = ArrayList<CategoryEntity>()

    /**
     * isChannel goes to Navigator.openFollow unchanged: channelCard passes true and reporterCard
     * passes false. Nothing happens while context is still null.
     */
    private fun openNextScreen(isChannel: Boolean) {
        context?.let {
            if (LoginHelper.isLoginCompleted(it)) {
                Navigator.openFollow(it, isChannel)
            } else {
                LoginBottomSheet.newInstance(true, LabelFormatter.remapCode(2).toString(), LabelFormatter.getScreenName(2), 0, "").show(childFragmentManager, LoginBottomSheet.tag)
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The city comes from the "city_id" preference, 0 when unset. The refresh indicator is
        // closed right after the sync call returns, not when the new data reaches the observer.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener(OnRefreshListener { CategorySync().refreshCategories(apolloClient, categoryDao, PrefsHelper.getInt(context!!, "city_id", 0)); it.finishRefresh() })
        // Load more is enabled, but its listener requests nothing and only closes the indicator
        // after 1000 ms.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnLoadMoreListener(CategoryRefreshListener)
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(true)
        requireView().findViewById<MaterialCardView>(R.id.channelCard).setOnClickListener {
            openNextScreen(true)
        }
        requireView().findViewById<MaterialCardView>(R.id.reporterCard).setOnClickListener {
            openNextScreen(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        categoryViewModel = ViewModelProviders.of(this, viewModelFactory)[CategoryViewModel::class.java]
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so viewModelFactory is already set when onCreate
        // uses it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        this@CategoryFragment.context = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_category, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adapter = CategoryAdapter(context!!, categories)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(SpacingItemDecoration(context!!, R.dimen.item_offset))

        // Observation is tied to viewLifecycleOwner, so it stops when the view is destroyed and is
        // registered again when the view is recreated. Null emissions are skipped and leave the
        // previous list on screen.
        categoryViewModel.getCategories().observe(viewLifecycleOwner, Observer<List<CategoryEntity>> {
            if (it != null) {
                categories.clear()
                categories.addAll(it)
                adapter.notifyDataSetChanged()
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private object CategoryRefreshListener : OnLoadMoreListener {
        override fun onLoadMore(refreshLayout: RefreshLayout) {
            refreshLayout.finishLoadMore(1000)
        }
    }

    companion object {
        fun create(): CategoryFragment {
            return CategoryFragment()
        }
    }
}
