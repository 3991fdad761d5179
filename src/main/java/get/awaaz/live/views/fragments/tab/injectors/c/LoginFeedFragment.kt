/*
 * Shows a button that opens one fixed feed in DashboardActivity and can make that button bounce
 * after a delay. onAttach stores the context. showButtonDelayed then posts a runnable that runs
 * 3000 ms later and bounces the button only if it still exists by then.
 */
package get.awaaz.live.views.fragments.tab.injectors.c

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.fragment.app.Fragment
import get.awaaz.live.R
import get.awaaz.live.analytics.LabelFormatter
import get.awaaz.live.views.activities.DashboardActivity
import get.awaaz.live.views.helper.ViewHelper
import kotlinx.android.synthetic.main.fragment_login_feed.*

class LoginFeedFragment: Fragment(R.layout.fragment_login_feed){

    private var attachedContext: Context? = null

    // The button is looked up when the runnable runs, not when it is posted. If the view is gone
    // within the 3000 ms, the bounce is skipped.
    private class PostDelayRunnable(private val context: Context, private val loginFeedFragment: LoginFeedFragment) : Runnable {
        override fun run() {
            val button = loginFeedFragment.specialFeedButton ?: return
            ViewHelper.startBounce(context, button)
        }
    }
    
    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.attachedContext = context
    }

    // Does nothing before onAttach has stored a context. The Handler uses the calling thread's
    // looper, so the runnable runs on that thread.
    fun showButtonDelayed() {
        if (this.attachedContext != null) {
            val context = this.attachedContext;
            if (context != null) {
                Handler().postDelayed(PostDelayRunnable(context, this), 3000)
            }
            else {
                return
            }
        }
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clicks act only when the host is DashboardActivity. The feed id and label both come from
        // LabelFormatter for the value 14.
        specialFeedButton.setOnClickListener {
            val hostActivity = activity
            if (hostActivity is DashboardActivity) {
                hostActivity.openFeed(LabelFormatter.getId(14).toString(), LabelFormatter.getLabel(14))
            }
        }
    }
    
    companion object{

        /**
         * The simple class name serves as the fragment tag. RootFragment uses it both to add and
         * to find this fragment.
         */
        private val TAG = LoginFeedFragment::class.java.simpleName

        fun getFeedTag():String{
            return TAG
        }

        fun newInstance(): LoginFeedFragment {
            return LoginFeedFragment()
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
