/*
 * Shows live broadcasts in a RecyclerView, one card per entry in the broadcasts list. Every
 * position uses the same card layout. onBindViewHolder takes the broadcast fragment from the node
 * at that position and passes it to the holder's bind, which loads the cover and reporter images
 * and sets a click that opens the live receiver. The list is stored by reference, so the caller
 * must notify the adapter after changing it.
 */
package get.awaaz.live.views.feed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import get.awaaz.live.LiveBroadcastsQuery
import get.awaaz.live.R
import get.awaaz.live.feed.LiveBroadcast
import get.awaaz.live.images.ImageLoader
import get.awaaz.live.views.helper.Navigator

class BroadcastAdapter(private val context: Context, private val broadcasts: ArrayList<LiveBroadcastsQuery.Node>, val properties: HashMap<String, Any>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val root: View = LayoutInflater.from(viewGroup.context).inflate(R.layout.feed_card_live_view, viewGroup, false) //Inflating the layout
        return BroadcastViewHolder(root)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val broadcastViewHolder = holder as BroadcastViewHolder
        // getItemCount keeps i within 0 until broadcasts.size.
        val broadcast = broadcasts[i].fragments.broadcast
        broadcastViewHolder.bind(broadcast)
    }

    override fun getItemCount(): Int {
        return broadcasts.size
    }

    /**
     * Holds the View of a live broadcast card.
     */
    internal inner class BroadcastViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Binds a LiveBroadcast entity to the live card View.
         *
         * @param broadcast it's a model entity
         */
        fun bind(broadcast: LiveBroadcast) {
            val coverImage = itemView.findViewById<SimpleDraweeView>(R.id.coverImage)
            // The compressed URL is the first image argument, with the original as the fallback.
            ImageLoader.displayImageWithFallback(coverImage, broadcast.coverImages.compressed, broadcast.coverImages.original)
            val reporterImage = itemView.findViewById<SimpleDraweeView>(R.id.reporterImage)
            ImageLoader.displayImageWithFallback(reporterImage, broadcast.reporter.images.compressed, broadcast.reporter.images.original)

            // The listener is replaced on every bind, so a recycled card opens the broadcast it
            // now shows, not an earlier one.
            itemView.setOnClickListener {
                // Every card passes the same properties map instance.
                Navigator.openLiveReceiver(context, broadcast.id, properties, "default")
            }
        }

    }


}
