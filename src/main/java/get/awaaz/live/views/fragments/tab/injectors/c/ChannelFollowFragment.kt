/*
 * Runs an onboarding step where the user follows content categories before reaching a custom feed.
 * Dagger fills the injected fields in onAttach. setUp then runs from onActivityCreated: it
 * observes the stored categories, builds the list, and wires the submit button. Each database
 * emission recounts the followed categories, restyles the submit button and refills the list that
 * the adapter shares. Tapping a category asks the view model to flip its follow state. Submitting
 * marks onboarding complete and swaps in the feed.
 */
package get.awaaz.live.views.fragments.tab.injectors.c

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import dagger.android.support.AndroidSupportInjection
import get.awaaz.live.R
import get.awaaz.live.analytics.EventTracker
import get.awaaz.live.db.dao.CategoryDao
import get.awaaz.live.db.entity.CategoryEntity
import get.awaaz.live.di.ViewModelFactory
import get.awaaz.live.tracking.PrefsHelper
import get.awaaz.live.tracking.styleOutlineButton
import get.awaaz.live.tracking.styleUnElevatedButton
import get.awaaz.live.viewmodel.ChannelFollowViewModel
import get.awaaz.live.views.adapters2.OnboardingCategoryAdapter
import get.awaaz.live.views.helper.LoginHelper
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_onboarding_follow.*

class ChannelFollowFragment : Fragment() {

    @Inject
    lateinit var apolloClient: com.apollographql.apollo.ApolloClient
    @Inject
    lateinit var categoryDao: CategoryDao

    // Set in onAttach, so it is available to setUp and to the lazy cityId read.
    private lateinit var mContext: Context

    lateinit var channelFollowViewModel: ChannelFollowViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private var categoryAdapter: OnboardingCategoryAdapter? = null

    private var followingCount = 0
    // The adapter holds this same list instance, so submitCategories refills it in place rather
    // than replacing it.
    private val categories = ArrayList<CategoryEntity>()

    // Read once, on the first follow toggle, after onAttach has set mContext; it falls back to 0
    // when the preference is missing.
    private val cityId by lazy {
        PrefsHelper.getInt(mContext, "city_id", 0)
    }

    companion object {


        private val TAG = ChannelFollowFragment::class.java.simpleName

        fun getTag(): String {
            return TAG
        }

        fun newInstance(): ChannelFollowFragment {
            return ChannelFollowFragment()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setUp()
    }


    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the injected fields are filled before any later
        // lifecycle step uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_onboarding_follow, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    private fun setUp() {

        // observeCategories must run first because it creates channelFollowViewModel, which the
        // recycler click handler and the getTopics observer below both use.
        observeCategories()
        setUpRecycler()
        updateSubmitButton(followingCount)
        submit.setOnClickListener {
            LoginHelper.setOnBoardingCompleted(mContext, true)
            openFeed()
        }


        // Non-null topic results are passed to both tracking calls; null emissions are ignored.
        channelFollowViewModel.getTopics().observe(viewLifecycleOwner, Observer {

            if(it!=null){
                EventTracker.instance.trackCategoryFollow(mContext, 14,it)
                EventTracker.instance.trackFollowChange(mContext, it,null)
            }


        })
    }

    private fun observeCategories() {
        // This observer is bound to the fragment's own lifecycle, while the topics observer in
        // setUp uses viewLifecycleOwner.
        categoryDao.getCategories(true).observe(this, Observer {
            if (it != null) {
                // The count is rebuilt from zero on every emission, so it always matches the
                // latest list.
                followingCount = 0
                for (categoryEntity in it) {
                    if (categoryEntity.isFollowing) followingCount++
                }
                updateSubmitButton(followingCount)
                submitCategories(it)
            }
        })
        channelFollowViewModel = ViewModelProviders.of(this, viewModelFactory).get(ChannelFollowViewModel::class.java)
    }

    private fun hideLoader() {
        if (loader != null && loader.visibility == View.VISIBLE) loader.visibility = View.GONE
    }

    private fun openFeed() {
        (parentFragment as RootFragment).showChildFragment(CustomFeedFragment.newInstance(), CustomFeedFragment.getTag())
    }

    private fun setUpRecycler() {
        categoryAdapter = OnboardingCategoryAdapter(mContext, categories) {
            // Sends the opposite of the current state, so the DAO observer picks up the change and
            // refreshes the count and list.
            channelFollowViewModel.followCategory(it.id, !it.isFollowing, cityId)
        }
        recyclerView.adapter = categoryAdapter
    }

    private fun submitCategories(it: List<CategoryEntity>) {
        hideLoader()
        categories.clear()
        categories.addAll(it)
        categoryAdapter?.notifyDataSetChanged()
    }

    // Submitting is only allowed once at least three categories are followed
    private fun updateSubmitButton(count: Int) {
        // For example, 2 followed categories give a disabled outline button, while 3 or more give
        // an enabled unelevated one.
        if (count < 3) {
            styleOutlineButton(submit)
            submit.isEnabled = false
        } else {
            styleUnElevatedButton(submit)
            submit.isEnabled = true
        }
    }

}
