/*
 * Shows the items of one slideshow FeedCard in a RecyclerView, with one layout for the whole card
 * chosen by its subType. getItemViewType gives every position the same value: 1 for Toggle.A
 * feature cards, 2 for Toggle.B image cards, and -1 otherwise. onBindViewHolder binds the item and
 * sets a click that either opens the slideshow or reports a click event. Both click paths copy
 * properties and add a position shifted by headerOffset, so the caller's map is never changed.
 */
package get.awaaz.live.views.feed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import get.awaaz.live.R
import get.awaaz.live.enums.CardType
import get.awaaz.live.enums.ContentType
import get.awaaz.live.enums.Toggle
import get.awaaz.live.feed.FeedCard
import get.awaaz.live.feed.FeedCardItem
import get.awaaz.live.tracking.EventTracker
import get.awaaz.live.images.ImageLoader
import get.awaaz.live.views.helper.Navigator
import get.awaaz.live.views.holders.FeatureHolder
import get.awaaz.live.views.holders.FeatureImageHolder

class SlideshowAdapter(private val context: Context, private val feedNodes: FeedCard, private val properties: HashMap<String, Any>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val headerOffset = 1
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        // Any value other than 1 falls back to the slideshow layout, so type -1 still gets a
        // holder.
        when (viewType) {
            1 -> viewHolder = FeatureHolder(LayoutInflater.from(context).inflate(R.layout.feed_feature_card_view, viewGroup, false))
            2 -> viewHolder = FeatureImageHolder(LayoutInflater.from(context).inflate(R.layout.feed_slideshow_card_view, viewGroup, false))
            else -> viewHolder = FeatureImageHolder(LayoutInflater.from(context).inflate(R.layout.feed_slideshow_card_view, viewGroup, false))
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The node index equals the adapter position because getItemCount counts no header.
        // headerOffset only shifts the tracked position.
        val item = feedNodes.nodes[position].fragments.feedCardItem

        when (getItemViewType(position)) {
            1 -> {

                bindFeatureCard(holder as FeatureHolder, item)
                // The lambda captures the position at bind time, and the listener is set again on
                // every bind.
                holder.itemView.setOnClickListener() {
                    // For example, adapter position 0 is reported as "1".
                    val updatedPosition = position + headerOffset
                    val propertiesNew: HashMap<String?, Any?> = HashMap(properties)
                    propertiesNew["s_inj_h_position"] = updatedPosition.toString()
                    // The slideshow opens at the unshifted index, while the map carries the
                    // shifted one.
                    Navigator.openSlideshow(context, feedNodes.id, position, propertiesNew)
                }

            }
            2 -> {
                bindSlideshowCard(holder as FeatureImageHolder, item)
                holder.itemView.setOnClickListener { trackItemClick(item, position) }
            }
        }
    }

    private fun bindFeatureCard(holder: FeatureHolder, item: FeedCardItem) {
        val itemType = item.item_type()
        // For other content types, the holder's image and title are not touched.
        when (itemType) {
            ContentType.NEWS_ITEM -> {
                val newsItem = item.node().fragments().feedCardItemNode().fragments().newsItemFeedCard()
                // This throws if a NEWS_ITEM node has no newsItemFeedCard fragment.
                val title = newsItem!!.title
                bindFeatureText(holder, title, item.images().preview(), item.images().original())
            }
            ContentType.POLL -> {
                val pollItem = item.node().fragments().feedCardItemNode().fragments().pollItem()
                // Only polls hide the play icon here.
                holder.playIcon.visibility = View.GONE
                bindFeatureText(holder, pollItem!!.question, item.images().preview(), item.images().original())
            }
            else -> {}
        }
    }

    private fun bindFeatureText(holder: FeatureHolder, title: String?, primary: String?, fallback: String?) {
        ImageLoader.displayImageWithFallback(holder.featureImage, primary, fallback)
        holder.featureTitle.text = title
    }

    private fun bindSlideshowCard(holder: FeatureImageHolder, item: FeedCardItem) {
        ImageLoader.displayImageWithFallback(holder.featureImage, item.images().preview(), item.images().original())
    }

    /**
     * The result depends only on the card's type and subType, never on position.
     */
    override fun getItemViewType(position: Int): Int {
        when (feedNodes.type) {
            CardType.SLIDESHOW_CARD -> {
                return when (feedNodes.subType) {
                    Toggle.A -> 1
                    Toggle.B -> 2
                    else -> -1
                }
            }
            else -> {}
        }
        return -1
    }

    override fun getItemCount(): Int {
        return feedNodes.nodes.size
    }

    /**
     * This uses the same +1 shift as the feature-card click, so item 2 is tracked as "3".
     */
    private fun trackItemClick(item: FeedCardItem, position: Int) {
        val updatedPosition = position + headerOffset
        val propertiesNew: HashMap<String?, Any?> = HashMap(properties)
        propertiesNew["s_inj_h_position"] = updatedPosition.toString()
        EventTracker.trackItemClick(context, item, feedNodes, propertiesNew)
    }

}
