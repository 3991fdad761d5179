/*
 * Wraps a PollFragment in a bare FrameLayout whose id is R.id.frame_container, so the child
 * transaction can target it; the three arguments pass straight through to
 * PollFragment.newInstance.
 */
package get.awaaz.live.views.fragments.tab.poll

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import get.awaaz.live.R
import java.util.HashMap

/**
 * PollActivity's page when no poll id is given: the poll list of PollFragment, made from the same
 * three arguments, placed in this fragment's own frame.
 */
class DefaultTabFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return FrameLayout(inflater.context).apply { id = R.id.frame_container }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // After a restore the child fragment manager brings back the earlier PollFragment itself,
        // so adding a new one here would replace it.
        if (savedInstanceState != null) return
        val args = requireArguments()
        // The is_featured_poll flag becomes PollFragment's isOpen argument; a missing source
        // becomes empty text.
        val list = PollFragment.newInstance(
            args.getBoolean("is_featured_poll"),
            args.getString("source", ""),
            args.getSerializable("args_property_bundle") as HashMap<String, Any>?
        )
        childFragmentManager.beginTransaction().replace(R.id.frame_container, list).commit()
    }

    companion object {
        fun newInstance(isFeaturedPoll: Boolean, source: String, args_property_bundle: HashMap<String, Any>?): DefaultTabFragment {
            val args = Bundle()
            args.putBoolean("is_featured_poll", isFeaturedPoll)
            args.putString("source", source)
            // A null map is left out of the bundle, so the cast below yields null and PollFragment
            // starts with empty properties.
            args_property_bundle?.let { args.putSerializable("args_property_bundle", it) }
            val fragment = DefaultTabFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
