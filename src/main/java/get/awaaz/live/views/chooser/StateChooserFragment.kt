/*
 * Lists the available states in a snapping RecyclerView and reports the chosen state to a
 * listener. The listener lives in the companion object, so it is shared by every instance.
 * newInstance overwrites it, and it outlives fragment recreation. onCreate observes the states
 * from LocationViewModel, and each emission hides the progress bar and installs a fresh adapter
 * wired to that listener.
 */
package get.awaaz.live.views.chooser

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
import get.awaaz.live.StateQuery
import get.awaaz.live.di.ViewModelFactory
import get.awaaz.live.viewmodel.LocationViewModel
import get.awaaz.live.views.StateSelectedListener
import get.awaaz.live.views.location.StateAdapter
import get.awaaz.live.views.helper.CenterSnapHelper

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_state_chooser.*

class StateChooserFragment : Fragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    lateinit var locationViewModel: get.awaaz.live.viewmodel.LocationViewModel

    companion object {
        /**
         * There is one listener for all instances. showStates requires it to be set, otherwise the
         * !! throws.
         */
        private var stateSelectedListener: StateSelectedListener? = null

        fun newInstance(stateSelectedListener: StateSelectedListener): StateChooserFragment {
            setStateSelectedListener(stateSelectedListener)
            return StateChooserFragment()
        }

        fun setStateSelectedListener(listener: StateSelectedListener) {
            stateSelectedListener = listener
        }
    }

    override fun onAttach(context: Context) {

        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needs viewModelFactory, which onAttach injects before onCreate runs.
        locationViewModel = ViewModelProviders.of(this, viewModelFactory)[LocationViewModel::class.java]

        locationViewModel.getStates(true).observe(this, Observer {
            it?.let { showStates(it) }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_state_chooser, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun showStates(states: List<StateQuery.StateItem>) {
        hideProgressBar()
        // The fragment must be attached to an activity when states arrive.
        val adapter = StateAdapter(activity!!, states, stateSelectedListener!!)

        recyclerView.adapter = adapter
        val snapHelper = CenterSnapHelper()
        // Clears the fling listener left by a previous SnapHelper. Without this,
        // attachToRecyclerView throws IllegalStateException when the states emit a second time.
        recyclerView.onFlingListener = null
        snapHelper.attachToRecyclerView(recyclerView)
    }

    private fun hideProgressBar() {
        // Hides the progress bar only if it is still visible.
        progressBar?.let { if (progressBar.visibility == View.VISIBLE) progressBar else null }
                ?.let { progressBar.visibility = View.GONE }
    }
}
