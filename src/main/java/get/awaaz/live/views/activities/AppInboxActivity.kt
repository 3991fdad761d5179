package get.awaaz.live.views.activities

import android.os.Bundle
import android.view.View
import com.clevertap.android.sdk.CleverTapAPI
import com.clevertap.android.sdk.CTInboxListener
import com.google.gson.Gson
import get.awaaz.live.R
import get.awaaz.live.model.appinbox.AppInboxItem
import get.awaaz.live.views.adapters.AppInboxAdapter
import get.awaaz.live.views.helper.Navigator
import kotlinx.android.synthetic.main.activity_app_inbox.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class AppInboxActivity : BaseActivity(), CTInboxListener {
    private val inboxItems = ArrayList<AppInboxItem>()
    private val cleverTapInstance by lazy { CleverTapAPI.getDefaultInstance(this) }

    private val inboxAdapter by lazy {
        AppInboxAdapter(inboxItems) {
            Navigator.openAppInboxEngagement(this, it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_app_inbox)
        setupToolbar()
        registerListener()
        loadInboxMessages()
    }

    private fun setupToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
    }

    private fun registerListener() {
        cleverTapInstance?.setCTNotificationInboxListener(this)
        cleverTapInstance?.initializeInbox()
    }

    private fun loadInboxMessages() {
        CoroutineScope(Dispatchers.Main).launch {
            val loaded = ArrayList<AppInboxItem>()
            val job = async(Dispatchers.IO) {
                // If this yields null, the block ends early and the list stays empty, so the
                // empty-inbox message stays visible.
                val messages = cleverTapInstance?.allInboxMessages ?: return@async
                for (message in messages) {
                    // One item per message: its data is {"msg": {"content": [...]}}, the shape
                    // AppInboxItem reads (a content entry alone has no "msg").
                    loaded.add(parseInboxItem(message.data.toString()))
                }
            }
            // The list is replaced on the main thread once the IO work is done, and the adapter is
            // attached again, so a load that runs again (the inbox finished initializing) shows
            // every item once.
            job.await()
            inboxItems.clear()
            inboxItems.addAll(loaded)
            recyclerView.adapter = inboxAdapter
            if (inboxItems.isNotEmpty()) {
                emptyInboxMessage.visibility = View.GONE
            }
        }
    }

    // parse json item to AppInboxItem
    private fun parseInboxItem(data: String): AppInboxItem {
        val gson = Gson()
        return gson.fromJson(data, AppInboxItem::class.java)
    }
    override fun inboxDidInitialize() {
        // Messages read before the inbox was ready came back empty.
        loadInboxMessages()
    }

    override fun inboxMessagesDidUpdate() {
    }
}
