/*
 * Renders a mixed feed in a RecyclerView, where each node is either a news item or a feed card.
 * getItemViewType turns the node's type name, card type, A/B sub type or poll layout into one of
 * the view type constants. onCreateViewHolder maps that constant to a layout and holder, and
 * onBindViewHolder routes it to a bind method. Each card bind copies the shared tracking
 * properties, adds its 1-based position and an injection type, and passes them to inner adapters,
 * deep links or share calls. A footer row with a progress bar follows the last node whenever the
 * list is not empty, and setFooterLoading toggles that bar.
 */
package get.awaaz.live.views.feed

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper

import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

import get.awaaz.live.R
import get.awaaz.live.RecommendedQuery
import get.awaaz.live.db.format.DateFormatter
import get.awaaz.live.enums.CardType
import get.awaaz.live.enums.PostLayout
import get.awaaz.live.enums.Toggle
import get.awaaz.live.feed.FeedCard
import get.awaaz.live.feed.FeedCardItem
import get.awaaz.live.feed.NewsItem2
import get.awaaz.live.model.response.poll.PollEntity
import get.awaaz.live.sync.PollMapper
import get.awaaz.live.tracking.EventTracker
import get.awaaz.live.tracking.addCategoryViews
import get.awaaz.live.tracking.buildColoredText
import get.awaaz.live.config.ConfigProvider
import get.awaaz.live.images.ImageLoader
import get.awaaz.live.images.ShareHelper
import get.awaaz.live.views.PollListener
import get.awaaz.live.views.adapters.FooterViewHolder
import get.awaaz.live.views.holders.CarouselHolder
import get.awaaz.live.views.holders.InnerRecyclerHolder
import get.awaaz.live.views.holders.NewsCardHolder
import get.awaaz.live.views.holders.NewsHolder
import get.awaaz.live.views.holders.TagsHolder
import get.awaaz.live.views.poll.PollFeatureHeaderHolder
import get.awaaz.live.views.poll.PollHeaderHolder
import get.awaaz.live.views.poll.PollOptionAdapter
import get.awaaz.live.views.poll.PollOptionAdapter2
import get.awaaz.live.views.fragments.tab.injectors.c.ReportAbuseBottomSheet
import get.awaaz.live.views.helper.CenterSnapHelper
import get.awaaz.live.views.helper.Navigator

import java.util.ArrayList
import java.util.HashMap

/**
 * Reads rows from nodes but never changes the list, so the caller must notify the adapter after
 * changing it. mProperties is the base tracking map, and binds copy it before adding their own
 * keys, so keys written here never reach it. shareEnabled and flags go unchanged to the player.
 * submitVoteListener handles poll sharing here and is passed to both poll option adapters, while
 * this adapter acts as the ResultLayoutListener given to PollOptionAdapter.
 */
class FeedAdapter2(
    val mContext: Context,
    private var mFragmentManager: FragmentManager,
    private val nodes: ArrayList<RecommendedQuery.FeedNode>,
    val mProperties: HashMap<String, Any>,
    private val shareEnabled: Boolean,
    private val flags: Int,
    private val submitVoteListener: PollListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), PollOptionAdapter.ResultLayoutListener {
    /**
     * Read only when the footer row binds, where true shows its progress bar. It changes through
     * setFooterLoading, which rebinds every row.
     */
    private var footerLoading = false

    /**
     * Each view type maps to one layout and holder. The two news types share NewsHolder, slideshow
     * A and B share InnerRecyclerHolder, and the two simple cards share NewsCardHolder, so holders
     * are recycled within those pairs. Any other value, including the footer and -1 for an unknown
     * node, gets the footer layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(mContext)
        when (viewType) {
            LAYOUT_NEWS_1 -> {
                val newsView = inflater.inflate(R.layout.feed_news_item_small, parent, false)
                return NewsHolder(newsView)
            }
            LAYOUT_NEWS_2 -> {
                val itemView = inflater.inflate(R.layout.feed_news_item_big, parent, false)
                return NewsHolder(itemView)
            }
            CAROUSEL_INNER_RECYCLER -> {
                val carouselView =
                    inflater.inflate(R.layout.feed_inner_recycler_view_carousel, parent, false)
                return CarouselHolder(carouselView)
            }
            SLIDE_SHOW_RECYCLER_A, SLIDE_SHOW_RECYCLER_B -> {
                val slideShowView =
                    inflater.inflate(R.layout.feed_inner_recycler_view, parent, false)
                return InnerRecyclerHolder(slideShowView)
            }
            LAYOUT_CARD_1 -> {
                val smallCardView = inflater.inflate(R.layout.feed_simple_small_card, parent, false)
                return NewsCardHolder(smallCardView)
            }
            LAYOUT_CARD_2 -> {
                val bigCardView = inflater.inflate(R.layout.feed_simple_big_card, parent, false)
                return NewsCardHolder(bigCardView)
            }
            LAYOUT_POLL -> {
                val pollHeaderView = inflater.inflate(R.layout.poll_radio_text, parent, false)
                return PollHeaderHolder(pollHeaderView)
            }
            LAYOUT_POLL_FEATURE -> {
                val featureImageLayout =
                    inflater.inflate(R.layout.poll_radio_image, parent, false)
                return PollFeatureHeaderHolder(featureImageLayout)
            }
            LAYOUT_TAGS -> {
                val layout = inflater.inflate(R.layout.feed_tag, parent, false)
                return TagsHolder(layout)
            }

            else -> {
                val layout = LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_footer, parent, false)
                return FooterViewHolder(layout)
            }
        }
    }

    /**
     * The type is computed again with getItemViewType, so the cast in each branch matches the
     * holder that onCreateViewHolder built for that same type. News rows need a newsItem fragment
     * and card rows a feedCard fragment, or the !! throws.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        if (viewType == LAYOUT_NEWS_2 || viewType == LAYOUT_NEWS_1) {
            holder as NewsHolder
            bindNewsItem(holder, nodes[position].fragments().newsItem()!!)
        } else if (viewType == LAYOUT_FOOTER) {
            // The footer is rebound on every notifyDataSetChanged, so this check always applies
            // the latest footerLoading value.
            if (footerLoading) {
                (holder as FooterViewHolder).itemView.findViewById<ProgressBar>(R.id.footerLoader).visibility =
                    View.VISIBLE
            } else {
                holder as FooterViewHolder
                holder.itemView.findViewById<ProgressBar>(R.id.footerLoader).visibility = View.GONE
            }
        } else {
            // Every row that is neither news nor footer comes here, including -1 for an unknown
            // node. For -1 no branch below matches, and the holder is left as inflated.
            val feedCard = nodes[position].fragments().feedCard()
            // A fresh copy for each bind keeps per-row keys out of mProperties and out of other
            // rows. The position is stored 1-based: the row at adapter position 4 is recorded as
            // "5".
            val properties = HashMap<String, Any>(mProperties)
            properties["s_inj_v_position"] = (position + 1).toString()
            when (viewType) {
                CAROUSEL_INNER_RECYCLER -> {
                    holder as CarouselHolder
                    bindCarousel(holder, properties, feedCard!!)
                }
                SLIDE_SHOW_RECYCLER_A, SLIDE_SHOW_RECYCLER_B -> {
                    holder as InnerRecyclerHolder
                    bindSlideshow(holder, properties, feedCard!!, position)
                }
                LAYOUT_CARD_1, LAYOUT_CARD_2 -> {
                    holder as NewsCardHolder
                    bindSimpleCard(holder, feedCard!!, properties, position)
                }
                LAYOUT_POLL -> {
                    holder as PollHeaderHolder
                    // Poll rows read only the first card node, so an empty node list throws here.
                    bindPollTextCard(holder, feedCard!!.nodes[0].fragments.feedCardItem)
                }
                LAYOUT_POLL_FEATURE -> {
                    holder as PollFeatureHeaderHolder
                    bindPollImageCard(holder, feedCard!!.nodes[0].fragments.feedCardItem)
                }
                LAYOUT_TAGS -> {
                    holder as TagsHolder
                    bindTags(holder, feedCard!!)
                }
            }

        }
    }

    /**
     * The card's first node must carry an image item. Its preview is shown with the original as
     * fallback. A tap opens that item's cta deep link, passing the card title and the properties
     * tagged here.
     */
    private fun bindSimpleCard(
        holder: NewsCardHolder,
        feedCard: FeedCard,
        properties: HashMap<String, Any>,
        position: Int
    ) {
        // Sub type A maps to LAYOUT_CARD_1, so this test gives the same A/B label that
        // getItemViewType chose.
        if (getItemViewType(position) == LAYOUT_CARD_1) {
            properties["s_injectiontype"] = "simple_A"
        } else {
            properties["s_injectiontype"] = "simple_B"
        }
        val feedImageItem =
            feedCard.nodes[0].fragments.feedCardItem.node().fragments().feedCardItemNode().fragments().feedCardItemImage()!!
        ImageLoader.displayImageWithFallback(
            holder.newsCardImage,
            feedImageItem.images().preview(),
            feedImageItem.images().original()
        )
        holder.itemView.setOnClickListener {
            EventTracker.openDeepLinksWithSource(
                mContext,
                feedImageItem.cta(),
                feedCard.title,
                properties
            )
        }
    }

    /**
     * The inner list gets a new CarouselAdapter and layout manager on every bind, so a recycled
     * holder shows only the card bound now.
     */
    private fun bindCarousel(
        holder: CarouselHolder,
        properties: HashMap<String, Any>,
        feedCard: FeedCard
    ) {
        // Also writes the circle or rect injection type into properties before they reach
        // CarouselAdapter. Only circular and rectangular cards reach this bind, so the -1 result
        // does not arise here.
        val t = resolveCarouselType(feedCard, properties)
        holder.carouselTitle.text = feedCard.title
        // Variants 1 and 3 are the A sub types. They hide the background image and tell
        // CarouselAdapter to keep no injected first slot. The B sub types show the card image behind
        // the list, through that slot.
        val injectEnabled = if (t == LAYOUT_CAROUSEL_1 || t == LAYOUT_CAROUSEL_3) {
            holder.bgImage.visibility = View.GONE
            false
        } else {
            holder.bgImage.visibility = View.VISIBLE
            ImageLoader.displayImageWithFallback(
                holder.bgImage,
                feedCard.images.preview,
                feedCard.images.original
            )
            true
        }
        val carouselAdapter = CarouselAdapter(mContext, feedCard, injectEnabled, properties)
        // Removes any fling listener left on this recycled inner list, so flings are not snapped.
        holder.innerRecyclerView.onFlingListener = null
        holder.innerRecyclerView.layoutManager = LinearLayoutManager(
            mContext,
            RecyclerView.HORIZONTAL, false
        )
        holder.innerRecyclerView.adapter = carouselAdapter
    }

    /**
     * As in bindCarousel, each bind replaces both the adapter and the layout manager of the inner
     * list.
     */
    private fun bindSlideshow(
        holder: InnerRecyclerHolder,
        properties: HashMap<String, Any>,
        feedCard: FeedCard,
        position: Int
    ) {
        val slideshowAdapter = SlideshowAdapter(mContext, feedCard, properties)
        // A snap helper's attachToRecyclerView throws if the list already has a fling listener. A
        // recycled holder may still carry the listener from its last bind, so it is cleared before
        // a new helper is attached below.
        holder.innerRecyclerView.onFlingListener = null
        val layoutManager = LinearLayoutManager(
            mContext,
            RecyclerView.HORIZONTAL, false
        )
        holder.innerRecyclerView.layoutManager = layoutManager
        holder.title.text = feedCard.title
        // Sub type A uses PagerSnapHelper for snapping and B uses CenterSnapHelper. Both share one adapter and
        // a horizontal manager.
        if (getItemViewType(position) == SLIDE_SHOW_RECYCLER_A) {
            properties["s_injectiontype"] = "slideshow_A"
            PagerSnapHelper().attachToRecyclerView(holder.innerRecyclerView)
            holder.innerRecyclerView.adapter = slideshowAdapter
        } else {
            properties["s_injectiontype"] = "slideshow_B"
            CenterSnapHelper().attachToRecyclerView(holder.innerRecyclerView)
            holder.innerRecyclerView.adapter = slideshowAdapter
        }
    }

    /**
     * Maps card type and sub type to a carousel variant and, as a side effect, stores the matching
     * injection type in the given map. Any sub type other than A gives the B variant. For example,
     * a rectangular card with sub type B yields LAYOUT_CAROUSEL_2 and "rect_B". Other card types
     * return -1 and leave the map unchanged.
     */
    private fun resolveCarouselType(
        feedCard: FeedCard,
        properties: HashMap<String, Any>
    ): Int {
        return when (feedCard.type) {
            CardType.CIRCULAR_CAROUSEL -> when (feedCard.subType) {
                Toggle.A -> {
                    properties["s_injectiontype"] = "circle_A"
                    LAYOUT_CAROUSEL_3
                }
                else -> {
                    properties["s_injectiontype"] = "circle_B"
                    LAYOUT_CAROUSEL_4
                }
            }
            CardType.RECTANGULAR_CAROUSEL -> when (feedCard.subType) {
                Toggle.A -> {
                    properties["s_injectiontype"] = "rect_A"
                    LAYOUT_CAROUSEL_1
                }
                else -> {
                    properties["s_injectiontype"] = "rect_B"
                    LAYOUT_CAROUSEL_2
                }
            }
            else -> {
                -1
            }
        }
    }

    /**
     * The tracking copy here carries the content id and a fixed "video" content type. Reporter
     * taps and shares use this copy, while a tap on the whole row passes mProperties, without
     * those keys, to the player.
     */
    private fun bindNewsItem(holder: NewsHolder, newsItem: NewsItem2) {
        val properties = HashMap<String, Any>(mProperties)
        properties["s_contentid"] = newsItem.id
        properties["s_contenttype"] = "video"
        // The location name must not be null. A prefix such as "Pune - " is 7 characters long, so
        // the range 0 to 7 passed to buildColoredText covers just the prefix and not the title.
        val locationPrefix = newsItem.location.name!! + " - "
        val stringBuilder =
            buildColoredText(locationPrefix, newsItem.title, 0, locationPrefix.length)
        holder.title.text = stringBuilder

        ImageLoader.displayImageWithFallback(
            holder.newsImage,
            newsItem.thumbnails.preview,
            newsItem.thumbnails.original
        )
        // bind reporter
        val node = newsItem.reporter!!.fragments.reporter
        holder.reporterName.text = node.name()
        ImageLoader.displayImageWithFallback(
            holder.reporterPicture,
            node.images().preview(),
            node.images().original()
        )
        // With a tehsil, the line reads the tehsil name, a dot separator and the relative publish
        // time; without one, it shows only the time. publishAt must not be null in either case.
        val tehsil = newsItem.tehsil
        if (tehsil != null) {
            holder.tehsil.text =
                tehsil.name + "  ●  " + DateFormatter.getRelativeTime(newsItem.publishAt!!)
        } else {
            holder.tehsil.text = DateFormatter.getRelativeTime(newsItem.publishAt!!)
        }
        addCategoryViews(holder.categoryLayout, mContext, newsItem.categories)
        // Opens the player for this item at index 0.
        holder.itemView.setOnClickListener {
            Navigator.openRecommendedPlayer(
                mContext,
                newsItem,
                0,
                mProperties,
                shareEnabled,
                flags
            )
        }
        holder.reporterLayout.setOnClickListener { EventTracker.trackCardClick(mContext, newsItem, properties) }
        holder.reporterPicture.setOnClickListener { EventTracker.trackCardClick(mContext, newsItem, properties) }
        holder.popUpMenu.setOnClickListener {
            showReportMenu(it, newsItem, properties)
        }
        // Returning true consumes the long press, so the row click that opens the player does not
        // also fire.
        holder.itemView.setOnLongClickListener {
            openNewsDetail(newsItem)
            true
        }
        holder.whatsAppShare.setOnClickListener { ShareHelper.shareNewsStory(mContext, newsItem, properties) }
        holder.shareButton.setOnClickListener {
            // Needs mContext to be an Activity; any other context makes this cast throw when the
            // button is tapped.
            ShareHelper.shareNewsItem(mContext as Activity, newsItem.id)
        }
    }

    /**
     * Position 0 is never the footer. Since getItemCount is either 0 or nodes.size + 1, this test
     * matches exactly the extra last row, which has no node. For example, 3 nodes give 4 items,
     * and position 3 is the footer.
     */
    override fun getItemViewType(position: Int): Int {
        // the last row is the loading footer
        if (position != 0 && position == (itemCount - 1)) return LAYOUT_FOOTER
        val fragments = nodes[position].fragments()
        // Dispatch uses the node's __typename: only "NewsItem" and "FeedCard" are handled, and any
        // other name gives -1.
        return when (nodes[position].__typename()) {
            "NewsItem" -> {
                val newsItem = fragments.newsItem()!!
                // Breaking news gets the big layout, and any other news item gets the small one.
                if (newsItem.isBreaking) LAYOUT_NEWS_2 else LAYOUT_NEWS_1
            }
            "FeedCard" -> {
                val feedCard = fragments.feedCard()!!
                when (feedCard.type) {
                    // For both slideshow and simple cards, sub type A picks the first layout and
                    // any other sub type picks the second.
                    CardType.SLIDESHOW_CARD -> when (feedCard.subType) {
                        Toggle.A -> SLIDE_SHOW_RECYCLER_A
                        else -> SLIDE_SHOW_RECYCLER_B
                    }
                    CardType.SIMPLE_CARD -> when (feedCard.subType) {
                        Toggle.A -> LAYOUT_CARD_1
                        else -> LAYOUT_CARD_2
                    }
                    // Both carousel shapes share one view type; bindCarousel works out the shape
                    // and sub type later.
                    CardType.CIRCULAR_CAROUSEL, CardType.RECTANGULAR_CAROUSEL -> CAROUSEL_INNER_RECYCLER

                    CardType.POLL_CARD -> {
                        // The layout depends on the first node's poll item, which must exist.
                        // SIMPLE gives the text poll row, and any other layout gives the featured
                        // image row.
                        val pollItem =
                            feedCard.nodes[0].fragments.feedCardItem.node().fragments().feedCardItemNode().fragments().pollItem()!!
                        when (pollItem.type) {
                            PostLayout.SIMPLE -> LAYOUT_POLL
                            else -> LAYOUT_POLL_FEATURE
                        }
                    }
                    CardType.TAGS_CARD -> LAYOUT_TAGS

                    else -> -1
                }
            }
            else -> -1
        }
    }

    /**
     * Rebinds every row, not only the footer. The notify is posted so it runs as a later message
     * on the calling thread's looper, not inside the current call. Handler() needs a looper on
     * that thread, so this must be called from a looper thread such as the main thread.
     */
    fun setFooterLoading(loading: Boolean) {
        footerLoading = loading
        Handler().post { notifyDataSetChanged() }
    }

    /**
     * An empty list has no footer either, so setFooterLoading shows nothing until nodes are added.
     */
    override fun getItemCount(): Int {
        // one extra row for the footer when there is content
        return if (nodes.size != 0) {
            (nodes.size + 1)
        } else {
            0
        }
    }

    /**
     * Uses only the first entity that the mapper returns for the poll item. The featured image is
     * passed as both the main and the fallback image. The description row is hidden when there is
     * no description.
     */
    private fun bindPollTextCard(holder: PollHeaderHolder, feedCardItem: FeedCardItem) {
        val mapper = PollMapper()
        val pollItem = feedCardItem.node().fragments().feedCardItemNode().fragments().pollItem()!!
        val entity = mapper.toPollEntity(pollItem)[0]
        val pollFeaturedImage = entity.pollFeaturedImage
        if (pollFeaturedImage != null) {
            holder.featureImage.visibility = View.VISIBLE
            ImageLoader.displayImageWithFallback(
                holder.featureImage,
                pollFeaturedImage,
                entity.pollFeaturedImage
            )
        } else {
            holder.featureImage.visibility = View.GONE
        }
        holder.question.text = entity.pollQuestion
        if (entity.pollDescription != null) {
            holder.description.visibility = View.VISIBLE
            holder.description.text = entity.pollDescription
        } else {
            holder.description.visibility = View.GONE
        }
        // Share stays hidden while the poll is open and this user has not voted. Otherwise it is
        // shown.
        if (entity.myPollVote == null && entity.isOpen) {
            holder.shareLayout.visibility = View.GONE
        } else {
            holder.shareLayout.visibility = View.VISIBLE
        }
        holder.shareLayout.setOnClickListener {
            submitVoteListener.sharePoll(
                entity.pollId,
                entity.pollQuestion,
                entity.isOpen
            )
        }
        // Text options always use a single vertical list through PollOptionAdapter2.
        bindPollTextOptions(holder, entity)
    }

    /**
     * Follows the same steps as bindPollTextCard with two differences. The image loads the preview
     * first, with the featured image as fallback, and is shown only when a featured image exists.
     * The options go into a grid. Share visibility follows the same open-and-voted rule.
     */
    private fun bindPollImageCard(holder: PollFeatureHeaderHolder, feedCardItem: FeedCardItem) {
        val mapper = PollMapper()
        val pollItem = feedCardItem.node().fragments().feedCardItemNode().fragments().pollItem()!!
        val entity = mapper.toPollEntity(pollItem)[0]
        if (entity.pollFeaturedImage != null) {
            holder.featureImage.visibility = View.VISIBLE
            ImageLoader.displayImageWithFallback(
                holder.featureImage,
                entity.pollPreviewImage,
                entity.pollFeaturedImage
            )
        } else {
            holder.featureImage.visibility = View.GONE
        }
        holder.question.text = entity.pollQuestion
        if (entity.pollDescription != null) {
            holder.description.visibility = View.VISIBLE
            holder.description.text = entity.pollDescription
        } else {
            holder.description.visibility = View.GONE
        }
        if (entity.myPollVote == null && entity.isOpen) {
            holder.shareLayout.visibility = View.GONE
        } else {
            holder.shareLayout.visibility = View.VISIBLE
        }
        holder.shareLayout.setOnClickListener {
            submitVoteListener.sharePoll(
                entity.pollId,
                entity.pollQuestion,
                entity.isOpen
            )
        }
        bindPollImageOptions(holder, entity)
    }

    /**
     * A new adapter and layout manager on each bind mean a recycled holder never keeps the options
     * of an earlier poll.
     */
    private fun bindPollTextOptions(holder: PollHeaderHolder, entity: PollEntity) {
        val pollOptionAdapter = PollOptionAdapter2(holder, entity, submitVoteListener)
        val layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        holder.optionList.layoutManager = layoutManager
        holder.optionList.adapter = pollOptionAdapter

    }

    private fun bindPollImageOptions(holder: PollFeatureHeaderHolder, entity: PollEntity) {
        // two columns while the poll can still be voted on, one for the results
        val spanCount = if (entity.myPollVote != null || !entity.isOpen) {
            1
        } else {
            2
        }
        val layoutManager =
            GridLayoutManager(mContext, spanCount, RecyclerView.VERTICAL, false)
        // The adapter receives this class as its ResultLayoutListener, together with this same
        // grid manager and list, so it can later switch the grid through applyLayoutManager.
        val pollOptionAdapter =
            PollOptionAdapter(holder, entity, this, layoutManager, holder.optionList, submitVoteListener)
        holder.optionList.layoutManager = layoutManager
        holder.optionList.adapter = pollOptionAdapter

    }

    /**
     * Called back by PollOptionAdapter. It forces one column and sets the manager on the list
     * again, which gives the same single-column layout that bindPollImageOptions picks for voted
     * or closed polls.
     */
    override fun applyLayoutManager(recyclerView: RecyclerView, layoutManager: GridLayoutManager) {
        layoutManager.spanCount = 1
        recyclerView.layoutManager = layoutManager
    }

    /**
     * The chip group is cleared first because a recycled holder still holds the chips of the card
     * it showed before; without this, chips would pile up. One chip is then added per node, in
     * node order.
     */
    private fun bindTags(holder: TagsHolder, feedCard: FeedCard) {
        holder.title.text = feedCard.title
        holder.tagsGroup.removeAllViews()
        for (node: FeedCard.Node in feedCard.nodes) {
            addChip(holder.tagsGroup, node.fragments.feedCardItem)
        }
    }

    /**
     * The tag id is read only when the chip is tapped, so a node without a tag fragment throws at
     * that point rather than at bind.
     */
    private fun addChip(group: ChipGroup, feedCardItem: FeedCardItem) {
        val chip = Chip(mContext)
        chip.text = feedCardItem.text()
        chip.setOnClickListener {
            Navigator.openTag(
                mContext,
                feedCardItem.node().fragments().feedCardItemNode().fragments().tag()!!.id(),
                feedCardItem.text()
            )
        }
        group.addView(chip)
    }
    /**
     * A long press on a news row comes here. The sheet gets the title and the info text, with info
     * falling back to an empty string when it is null.
     */
    private fun openNewsDetail(newsItem: NewsItem2) {
        val dialog =
            ReportAbuseBottomSheet.newInstance(newsItem.title, newsItem.info ?: "")
        dialog.show(mFragmentManager, ReportAbuseBottomSheet.tag)
    }
    /**
     * The popup is built again on each tap. The listener handles share, report (with the item id)
     * or the disclaimer page from config, and returns false in every case.
     */
    private fun showReportMenu(v: View, newsItem: NewsItem2, properties: HashMap<String, Any>?) {
        val popupMenu = PopupMenu(mContext, v, Gravity.CENTER)
        popupMenu.inflate(R.menu.report_menu)
        popupMenu.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.share -> {
                    ShareHelper.shareNewsStory(mContext, newsItem, properties)
                }
                R.id.report -> {
                    val dialog =
                        ReportAbuseBottomSheet.newInstance(newsItem.id)
                    dialog.show(mFragmentManager, ReportAbuseBottomSheet.tag)
                }
                R.id.disclaimer -> Navigator.openWebView(
                    mContext,
                    ConfigProvider.getConfig().disclaimerUrl,
                    mContext.resources.getString(R.string.post_disclaimer)
                )
            }
            false
        }
        popupMenu.show()
    }

    /**
     * The view types 0 to 10 are distinct, and -1 marks an unknown node. The carousel variants
     * reuse the values 1 to 4, but they are only compared with the result of resolveCarouselType
     * and are never returned as view types.
     */
    companion object {
        const val LAYOUT_NEWS_1 = 0
        const val LAYOUT_NEWS_2 = 1
        const val CAROUSEL_INNER_RECYCLER = 2
        const val SLIDE_SHOW_RECYCLER_A = 3
        const val SLIDE_SHOW_RECYCLER_B = 4
        const val LAYOUT_CARD_1 = 5
        const val LAYOUT_CARD_2 = 6
        const val LAYOUT_POLL = 7
        const val LAYOUT_POLL_FEATURE = 8
        const val LAYOUT_TAGS = 9
        const val LAYOUT_FOOTER = 10

        // carousel variants, resolved from the card type and its A/B sub type
        const val LAYOUT_CAROUSEL_1 = 1
        const val LAYOUT_CAROUSEL_2 = 2
        const val LAYOUT_CAROUSEL_3 = 3
        const val LAYOUT_CAROUSEL_4 = 4
    }
}
