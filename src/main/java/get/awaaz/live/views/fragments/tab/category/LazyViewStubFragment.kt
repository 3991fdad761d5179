/*
 * onCreateView inflates a placeholder that holds a ViewStub and a progress bar. The stub is
 * inflated there if the fragment is already visible, or later in setUserVisibleHint. Either path
 * calls onViewInflated and then showContent, which sets isLoaded and hides the progress bar.
 * isLoaded and viewStub are reset when the view is destroyed, so a recreated view inflates again.
 */
package get.awaaz.live.views.fragments.tab.category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ProgressBar
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import get.awaaz.live.R

// Inflates the real content layout into a ViewStub only once the fragment is visible to the user.
abstract class LazyViewStubFragment : Fragment() {

    private var isLoaded: Boolean = false
    private var viewStub: ViewStub? = null
    private var savedState: Bundle? = null

    override fun onDestroy() {
        super.onDestroy()
        isLoaded = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.fragment_viewstub, container, false)
        viewStub = view.findViewById<View>(R.id.fragmentViewStub) as ViewStub
        viewStub!!.layoutResource = layoutResId
        // Kept so that a stub inflated later from setUserVisibleHint gets the same state
        // onCreateView received.
        savedState = savedInstanceState

        if (!isLoaded && userVisibleHint) {
            val inflatedView  = viewStub!!.inflate()
            onViewInflated(inflatedView, savedInstanceState)
            showContent(view)
        }
        return view
    }

    protected fun showContent(view: View?) {
        isLoaded = true
        if (view != null) {
            val pb = view.findViewById<ProgressBar>(R.id.inflateProgressbar)
            pb.visibility = View.GONE
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // viewStub is null before onCreateView and after onDestroyView, so a visibility change
        // with no view does nothing.
        if (isVisibleToUser && viewStub != null && !isLoaded) {
            val inflatedView = viewStub!!.inflate()
            onViewInflated(inflatedView, savedState)
            showContent(view)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isLoaded = false
        viewStub = null
    }

    protected abstract fun onViewInflated(view: View, savedInstanceState: Bundle?)

    @get:LayoutRes
    protected abstract val layoutResId: Int
}
