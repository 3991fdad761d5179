package get.awaaz.live.views.feed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import get.awaaz.live.R
import get.awaaz.live.enums.CardType
import get.awaaz.live.enums.ContentType
import get.awaaz.live.enums.Toggle
import get.awaaz.live.feed.FeedCard
import get.awaaz.live.feed.FeedCardItem
import get.awaaz.live.tracking.EventTracker
import get.awaaz.live.images.ImageLoader
import get.awaaz.live.views.holders.CardImageHolder
import get.awaaz.live.views.holders.CircleNewsCopyHolder
import get.awaaz.live.views.holders.CircleNewsHolder

/**
 * With injectEnabled, one extra slot is counted ahead of the nodes, so adapter positions and node
 * indexes differ by up to one.
 */
class CarouselAdapter(private val context: Context, private val feedNodes: FeedCard, private val injectEnabled: Boolean, private val properties: HashMap<String, Any>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This is the one slot reserved for the injected header. It is also added to the node index
     * that click tracking reports.
     */
    private val headerOffset = 1
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        when (viewType) {
            1 -> { //inflation of Rectangular Card A
                viewHolder = CardImageHolder(
                        LayoutInflater.from(context).inflate(R.layout.feed_rect_card_news_item, viewGroup, false))
            }
            2 -> { //inflation of Rectangular Card B
                viewHolder = CardImageHolder(
                        LayoutInflater.from(context).inflate(R.layout.feed_rect_card_news_item, viewGroup, false))
            }
            3 -> { //inflation of Small News Card A
                viewHolder = CircleNewsCopyHolder(
                        LayoutInflater.from(context).inflate(R.layout.feed_circle_small_news_item, viewGroup, false))
            }
            4 -> { //inflation of Small News Card B
                viewHolder = CircleNewsHolder(
                        LayoutInflater.from(context).inflate(R.layout.feed_circle_small_news_item, viewGroup, false))
            }
            else -> { //inflation of any other card type
                viewHolder = CircleNewsHolder(
                        LayoutInflater.from(context).inflate(R.layout.feed_circle_small_news_item, viewGroup, false))
            }
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        //for feed injection
        val position = if (injectEnabled) { //for feed injection
            if (i == 0) {
                i
            } else {
                i - 1
            }
        } else {
            i
        }
        val item = feedNodes.nodes[position].fragments.feedCardItem
        var itemClickBind = false
        // The view type depends only on the card's type and subtype, so every position in one
        // adapter gets the same branch.
        when (getItemViewType(i)) {
            1 -> {
                bindRectCard(item, holder as CardImageHolder)
            }
            2 -> {
                // For types 2 and 4, adapter position 0 gets no card data and no click listener.
                itemClickBind = i == 0
                bindRectCardAt(item, holder as CardImageHolder, i)
            }
            3 -> bindTextCard(item, holder as CircleNewsCopyHolder)
            4 -> {
                itemClickBind = i == 0
                bindSmallNewsAt(item, holder as CircleNewsHolder, i)
            }
        }
        // position is the node index after the injection shift, not the adapter position.
        if (!itemClickBind) {
            holder.itemView.setOnClickListener { trackItemClick(item, position) }
        } else {
            holder.itemView.setOnClickListener(null)
        }
    }

    /**
     * The result is 1 to 4 for the handled type and subtype pairs, and -1 otherwise. In
     * onCreateViewHolder, -1 falls to the default CircleNewsHolder, and onBindViewHolder binds no
     * data for it but still sets the click listener.
     */
    override fun getItemViewType(position: Int): Int {
        when (feedNodes.type) {
            CardType.CIRCULAR_CAROUSEL -> {  //feed is an Circular carousel;
                return when (feedNodes.subType) {
                    Toggle.A -> 3
                    Toggle.B -> 4
                    else -> when (feedNodes.subType) {
                        Toggle.A -> 1
                        Toggle.B -> 2
                        else -> -1
                    }
                }
            }
            CardType.RECTANGULAR_CAROUSEL -> {  //feed is a tray;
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

    /**
     * Binds the Rectangular Card Data to the View. (AS it is)
     */
    private fun bindRectCard(item: FeedCardItem, holder: CardImageHolder) {
        bindCard(holder.cardImage, null, item) //rectangular card
    }

    /**
     * Binds the Rectangular Card Data to the View, except at the first position.
     */
    private fun bindRectCardAt(item: FeedCardItem, holder: CardImageHolder, position: Int) {
        if (position != 0) {
            bindCard(holder.cardImage, null, item) //rectangular card
        } else {
            holder.cardImage?.setController(null)
        }
    }

    /**
     * Binds the Small Card Data to the View, except at the first position.
     */
    private fun bindSmallNewsAt(item: FeedCardItem, holder: CircleNewsHolder, position: Int) {
        if (position != 0) {
            bindCard(holder.image, holder.title, item)
        } else {
            holder.image?.setController(null)
            holder.title?.text = ""
        }
    }

    /**
     * Binds the Copy-Only card (text Card) Data to the View.
     */
    private fun bindTextCard(item: FeedCardItem, holder: CircleNewsCopyHolder) {
        bindCard(holder.image, holder.title, item)
    }

    /**
     * Bind Common Data for All types of News Cards
     */
    private fun bindCard(image: SimpleDraweeView?, title: TextView?, item: FeedCardItem) {
        title?.text = getTitle(item)
        ImageLoader.displayImageWithFallback(image, item.images().preview(), item.images().original())
    }

    /**
     * Item types not listed return an empty title. The !! throws if the fragment for the declared
     * item type is absent.
     */
    private fun getTitle(item: FeedCardItem): String? {
        var title = ""
        val itemType = item.item_type()
        val feedItemNode = item.node().fragments().feedCardItemNode()
        when (itemType) {
            ContentType.CATEGORY -> title = feedItemNode.fragments().hCCategory()!!.name
            ContentType.POLL -> title = feedItemNode.fragments().pollItem()!!.question
            ContentType.LOCATION -> title = feedItemNode.fragments().city()!!.name
            ContentType.REPORTER -> title = feedItemNode.fragments().hCReporter()!!.name()
            ContentType.NEWS_ITEM -> title = feedItemNode.fragments().newsItemFeedCard()!!.title
            else -> {}
        }
        return title
    }

    /**
     * Counts one extra item for the injected header when injection is enabled.
     */
    override fun getItemCount(): Int {
        return if (injectEnabled) {
            feedNodes.nodes.size + headerOffset
        } else {
            feedNodes.nodes.size
        }
    }

    private fun trackItemClick(item: FeedCardItem, i: Int) {
        // The reported position is the node index plus one. For example, node index 2 is tracked
        // as "3".
        val updatedPosition = i + headerOffset
        // The shared properties map is copied so the per-click position key never reaches other
        // items or callers.
        val propertiesNew: HashMap<String?, Any?> = HashMap(properties)
        propertiesNew["s_inj_h_position"] = updatedPosition.toString()
        EventTracker.trackItemClick(context, item, feedNodes, propertiesNew)
    }


}
