package get.awaaz.live.views.activities

import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import dagger.android.AndroidInjection
import get.awaaz.live.di.ViewModelFactory
import get.awaaz.live.viewmodel.DetailViewModel
import javax.inject.Inject

/**
 * A live broadcast (Navigator.openLiveReceiver, push `bid`): joins it through
 * JoinBroadcastMutation and shows the broadcast and the channel it was given. The app has no RTC
 * library, so the stream itself is not played.
 */
class LiveReceiverActivity : BaseActivity() {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        val info = TextView(this)
        setContentView(info)
        val broadcastId = intent.getIntExtra("bid", 0)
        val detailViewModel = ViewModelProviders.of(this, viewModelFactory).get(DetailViewModel::class.java)
        detailViewModel.joinBroadcast(broadcastId).observe(this, Observer { joined ->
            val broadcast = joined.liveBroadcast().fragments().broadcast()
            val channel = joined.channelData().fragments().channel()
            title = broadcast.reporter.name
            info.text = listOf(
                broadcast.broadcastReason,
                "channel: " + channel.channelId,
                "uid: " + channel.uid
            ).joinToString("\n")
        })
    }
}
