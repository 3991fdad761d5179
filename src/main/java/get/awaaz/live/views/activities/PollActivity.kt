/*
 * Hosts the poll screen under a toolbar with an up button. It reads a poll id, a source label and
 * a property bundle from the extras, then adds one fragment to the frame container. A non-zero pid
 * shows that single poll; otherwise a non-featured default tab list is shown.
 */
package get.awaaz.live.views.activities

import android.os.Bundle
import dagger.android.AndroidInjection
import get.awaaz.live.R
import get.awaaz.live.views.fragments.tab.poll.DefaultTabFragment
import get.awaaz.live.views.fragments.tab.poll.SinglePollFragment
import java.util.HashMap
import kotlinx.android.synthetic.main.activity_poll.*

class PollActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_poll)
        setupToolbar()
        setupFragment()
    }


    private fun setupToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
    }

    private fun setupFragment() {
        // With no extras these defaults stand (pid 0, source "Default", no bundle), so the default
        // tab fragment is chosen.
        var pid = 0
        val intent = intent
        val bundle = intent.extras
        var source: String = "Default"
        var argsPropertyBundle: HashMap<String, Any>? = null
        bundle?.apply {
            pid = getInt("pid", 0)
            // getString with a default returns that default when the key is missing, so the
            // assertion only sees a non-null value in that case.
            source = getString("source", "Default")!!
            argsPropertyBundle =
                bundle.getSerializable("args_property_bundle") as HashMap<String, Any>?
        }

        val fragment = if (pid != 0)
            SinglePollFragment.newInstance(pid, source, argsPropertyBundle)
        else
            DefaultTabFragment.newInstance(isFeaturedPoll = false, source = source, args_property_bundle =  argsPropertyBundle)

        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        // The fragment is tagged with its class's simple name.
        transaction.add(R.id.frame_container, fragment, fragment.javaClass.simpleName)
        transaction.commit()
    }
}
