/*
 * Shows the stored states as tabs of a view pager and hides a progress bar once the first list
 * arrives. Injection in onAttach must come before onCreate, which builds the LocationViewModel
 * from the injected factory. onCreateView switches the view model's loading flag off.
 * onViewCreated then binds the tabs to the pager and observes the states with the view's
 * lifecycle, building a new pager adapter for each list that arrives.
 */
package get.awaaz.live.views.fragments.tab.channel

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import dagger.android.support.AndroidSupportInjection
import get.awaaz.live.R
import get.awaaz.live.db.dao.StateDao
import get.awaaz.live.db.entity.StateEntity
import get.awaaz.live.di.ViewModelFactory
import get.awaaz.live.viewmodel.LocationViewModel
import get.awaaz.live.views.pager.StatePagerAdapter
import get.awaaz.live.views.f.HomeFragment
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_channel.*

class ChannelFragment : HomeFragment() {

    // The bar is shown here and hidden by showStates. LiveData delivers values only once the view
    // lifecycle is started, which comes after this call, so the first list always finds the bar
    // visible.
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        progressBar.setVisibility(View.VISIBLE)
    }

    @Inject lateinit var stateDao: StateDao
    @Inject lateinit var viewModelFactory: ViewModelFactory
    lateinit var locationViewModel: LocationViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        locationViewModel = ViewModelProviders.of(this, viewModelFactory).get(LocationViewModel::class.java)
    }

    // Injecting before super.onAttach means viewModelFactory and stateDao are set before onCreate
    // and onViewCreated read them.
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_channel, container, false)
        locationViewModel.toggleLoading(false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        tabLayout.setupWithViewPager(viewPager)
        // The observer is tied to viewLifecycleOwner, so it is removed when the view is destroyed
        // and added again for each new view. Null lists are skipped.
        stateDao.getStates(true).observe(viewLifecycleOwner, Observer {
            it?.let { showStates(it) }
        })
    }

    // Each emission replaces the whole adapter, so the pages are rebuilt from the new list and not
    // merged with the old one.
    private fun showStates(states: List<StateEntity>) {
        if(progressBar.getVisibility() == View.VISIBLE) {
            progressBar.setVisibility(View.GONE)
        }

        val adapter = StatePagerAdapter(childFragmentManager, states)
        viewPager.setAdapter(adapter)
    }

    companion object {
        fun newInstance(): ChannelFragment {
            return ChannelFragment()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
