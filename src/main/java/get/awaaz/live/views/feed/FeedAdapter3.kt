/*
 * Renders a mixed feed of news stories and feed cards in a RecyclerView, with a loading footer
 * after the last node. getItemViewType maps each node to a numeric type from its typename, card
 * type, subtype or poll layout; onCreateViewHolder inflates a matching holder and onBindViewHolder
 * sends each type to its own bind method. Binding copies the shared properties map and adds
 * per-item tracking keys to the copy, so the injection type and position stay out of the shared
 * map. Poll cards hand their options to poll option adapters, and setLoading shows or hides the
 * footer spinner through a deferred full refresh.
 */
package get.awaaz.live.views.feed

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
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
import get.awaaz.live.FeedQuery
import get.awaaz.live.R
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

/**
 * Adapter over the feed nodes plus one footer row. The nodes list is held by reference, so changes
 * the caller makes to it show up after the next notify call. It also implements
 * ResultLayoutListener, so the image poll option adapter can call back into it to swap layout
 * managers.
 */
class FeedAdapter3(
        val context: Context,
        private var fragmentManager: FragmentManager,
        private val nodes: ArrayList<FeedQuery.Node>,
        val properties: HashMap<String, Any>,
        private val showSource: Boolean,
        private val locationId: Int,
        private val submitVoteListener: PollListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), PollOptionAdapter.ResultLayoutListener {

    /**
     * Read only when the footer row is bound. Change it through setLoading so the footer is
     * redrawn.
     */
    private var isLoading: Boolean = false

    /**
     * View types come from getItemViewType. Types 3 and 4 share one layout, and 5 and 6 share one
     * holder class with small and big layouts. Every other value, including the footer type 10 and
     * the unknown type -1, gets a footer holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        return when (viewType) {
            0 -> NewsHolder(inflater.inflate(R.layout.feed_news_item_small, parent, false))
            1 -> NewsHolder(inflater.inflate(R.layout.feed_news_item_big, parent, false))
            2 -> CarouselHolder(inflater.inflate(R.layout.feed_inner_recycler_view_carousel, parent, false))
            3, 4 -> InnerRecyclerHolder(inflater.inflate(R.layout.feed_inner_recycler_view, parent, false))
            5 -> NewsCardHolder(inflater.inflate(R.layout.feed_simple_small_card, parent, false))
            6 -> NewsCardHolder(inflater.inflate(R.layout.feed_simple_big_card, parent, false))
            7 -> PollHeaderHolder(inflater.inflate(R.layout.poll_radio_text, parent, false))
            8 -> PollFeatureHeaderHolder(inflater.inflate(R.layout.poll_radio_image, parent, false))
            9 -> TagsHolder(inflater.inflate(R.layout.feed_tag, parent, false))
            else -> FooterViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_footer, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is recomputed here instead of read from the holder, so it must agree with what
        // onCreateViewHolder built for the same position.
        val type = getItemViewType(position)

        when {
            type == 1 || type == 0 -> {
                val newsHolder = holder as NewsHolder
                // Types 0 and 1 come only from "NewsItem" nodes, so the newsItem fragment is
                // expected to be present here.
                val newsItem = nodes[position].fragments.newsItem!!
                bindNews(newsHolder, newsItem)
            }
            type == 10 -> {
                // The spinner's visibility is set on every bind, because a recycled footer holder
                // keeps whatever visibility it had before.
                if (isLoading) {
                    (holder as FooterViewHolder).itemView.findViewById<ProgressBar>(R.id.footerLoader)
                            .visibility = View.VISIBLE
                } else {
                    (holder as FooterViewHolder).itemView.findViewById<ProgressBar>(R.id.footerLoader)
                            .visibility = View.GONE
                }
            }
            else -> {
                val feedCard = nodes[position].fragments.feedCard
                // Shallow copy of the shared properties, so the per-item keys below land only on
                // this row's map.
                val map = HashMap(properties)
                // One-based position for tracking. For example, the node at adapter position 0 is
                // reported as "1".
                map["s_inj_v_position"] = (position + 1).toString()

                // Type -1 also reaches this branch but matches no case, so its footer-style holder
                // is left unbound.
                when (type) {
                    2 -> {
                        val carouselHolder = holder as CarouselHolder
                        bindCarousel(carouselHolder, map, feedCard!!)
                    }
                    3, 4 -> {
                        val slideshowHolder = holder as InnerRecyclerHolder
                        bindSlideshow(slideshowHolder, map, feedCard!!, position)
                    }
                    5, 6 -> {
                        val cardHolder = holder as NewsCardHolder
                        bindSimpleCard(cardHolder, feedCard!!, map, position)
                    }
                    7 -> {
                        val pollHolder = holder as PollHeaderHolder
                        // Poll cards read only their first node, so a poll card with no nodes
                        // throws here.
                        val cardItem = feedCard!!.nodes[0].fragments.feedCardItem
                        bindPollText(pollHolder, cardItem)
                    }
                    8 -> {
                        val pollFeatureHolder = holder as PollFeatureHeaderHolder
                        val cardItem = feedCard!!.nodes[0].fragments.feedCardItem
                        bindPollImage(pollFeatureHolder, cardItem)
                    }
                    9 -> {
                        val tagsHolder = holder as TagsHolder
                        bindTags(tagsHolder, feedCard!!)
                    }
                }
            }
        }
    }

    /**
     * Sets up a horizontal inner list for slideshow cards. The view type decides both the snap
     * behaviour and the tracking label.
     */
    private fun bindSlideshow(holder: InnerRecyclerHolder, map: HashMap<String, Any>, feedCard: FeedCard, position: Int) {

        val adapter = SlideshowAdapter(context, feedCard, map)

        // disable fling
        holder.innerRecyclerView.onFlingListener = null
        // Clearing the fling listener first matters because a SnapHelper refuses to attach to a
        // RecyclerView that already has one. A recycled holder still carries the snap helper from
        // its previous bind.
        holder.innerRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        holder.title.text = feedCard.title

        // Type 3 is subtype A of a slideshow card and type 4 covers every other subtype, as
        // decided in getItemViewType.
        if (getItemViewType(position) == 3) {
            map["s_injectiontype"] = "slideshow_A"
            // PagerSnapHelper settles the list one item at a time, like a pager.
            PagerSnapHelper().attachToRecyclerView(holder.innerRecyclerView)
            holder.innerRecyclerView.adapter = adapter
        } else {
            // configuration B
            map["s_injectiontype"] = "slideshow_B"
            CenterSnapHelper().attachToRecyclerView(holder.innerRecyclerView)
            holder.innerRecyclerView.adapter = adapter
        }
    }

    /**
     * Both carousel card types share view type 2. The card type and subtype are told apart here
     * instead.
     */
    private fun bindCarousel(holder: CarouselHolder, map: HashMap<String, Any>, feedCard: FeedCard) {

        // Called before the adapter is built, because it writes "s_injectiontype" into the map
        // that CarouselAdapter receives.
        val carouselType = resolveCarouselType(feedCard, map)

        holder.carouselTitle.text = feedCard.title

        var injectEnabled = true
        // Subtype A of either kind (1 rect_A, 3 circle_A) shows no background and passes
        // injectEnabled = false. Every other result, including -1, shows the background image.
        if (carouselType == 1 || carouselType == 3) {
            // rect_A or circle_A - no background image
            holder.bgImage.visibility = View.GONE
            injectEnabled = false
        } else {
            // other configurations - bg image available
            holder.bgImage.visibility = View.VISIBLE
            // The preview image is shown first, and the original is the fallback.
            ImageLoader.displayImageWithFallback(holder.bgImage, feedCard.images.preview,
                    feedCard.images.original)
        }

        val adapter = CarouselAdapter(context, feedCard, injectEnabled, map)
        holder.innerRecyclerView.onFlingListener = null
        holder.innerRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        holder.innerRecyclerView.adapter = adapter
    }

    /**
     * Returns 1 to 4 for rect_A, rect_B, circle_A and circle_B, and records the matching label in
     * map. For example, a circular card with subtype B returns 4 and stores "circle_B". Any other
     * card type returns -1 and leaves the map untouched.
     */
    private fun resolveCarouselType(feedCard: FeedCard, map: HashMap<String, Any>): Int {

        return when (feedCard.type) {
            CardType.RECTANGULAR_CAROUSEL -> when (feedCard.subType) {
                Toggle.A -> {
                    map["s_injectiontype"] = "rect_A"
                    1
                }
                else -> {
                    // rect_B
                    map["s_injectiontype"] = "rect_B"
                    2
                }
            }
            CardType.CIRCULAR_CAROUSEL -> when (feedCard.subType) {
                Toggle.A -> {
                    map["s_injectiontype"] = "circle_A"
                    3
                }
                else -> {
                    map["s_injectiontype"] = "circle_B"
                    4
                }
            }
            else -> -1
        }
    }

    /**
     * Shows a single image card that opens a deep link. Type 5 is subtype A and type 6 covers all
     * others.
     */
    private fun bindSimpleCard(holder: NewsCardHolder, feedCard: FeedCard, map: HashMap<String, Any>, position: Int) {

        if (getItemViewType(position) == 5) {
            // simple Card A
            map["s_injectiontype"] = "simple_A"
        } else {
            // simple Card B
            map["s_injectiontype"] = "simple_B"
        }

        // Only the first node is used. Its image fragment must exist, or the !! on the next call
        // throws.
        val feedCardItem = feedCard.nodes[0].fragments.feedCardItem
        val image = feedCardItem.node().fragments().feedCardItemNode().fragments().feedCardItemImage()
        ImageLoader.displayImageWithFallback(holder.newsCardImage,
                image!!.images().preview(), image.images().original())

        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The link target comes from the image's cta at click time, and the row's own map
                // is sent along for tracking.
                EventTracker.openDeepLinksWithSource(context, image.cta(), feedCard.title, map)
            }
        })
    }

    /**
     * Binds a poll card that has an image-based option grid. Only the first entity produced by
     * PollMapper is shown.
     */
    private fun bindPollImage(holder: PollFeatureHeaderHolder, cardItem: FeedCardItem) {
        val pollItem = cardItem.node().fragments().feedCardItemNode().fragments().pollItem()
        val pollEntity = PollMapper().toPollEntity(pollItem!!)[0]

        if (pollEntity.pollFeaturedImage != null) {
            holder.featureImage.visibility = View.VISIBLE
            // The preview image goes in first, with the featured image as the fallback.
            ImageLoader.displayImageWithFallback(holder.featureImage, pollEntity.pollPreviewImage,
                    pollEntity.pollFeaturedImage)
        } else {
            holder.featureImage.visibility = View.GONE
        }

        holder.question.text = pollEntity.pollQuestion

        if (pollEntity.pollDescription != null) {
            holder.description.visibility = View.VISIBLE
            holder.description.text = pollEntity.pollDescription
        } else
            holder.description.visibility = View.GONE

        // hide share layout while the poll is open and not yet answered
        if (pollEntity.myPollVote == null && pollEntity.isOpen) {
            holder.shareLayout.visibility = View.GONE
        } else {
            holder.shareLayout.visibility = View.VISIBLE
        }

        holder.shareLayout.setOnClickListener {
            // The open flag is captured at bind time. It is current only until the row is bound
            // again.
            submitVoteListener.sharePoll(pollEntity.pollId, pollEntity.pollQuestion, pollEntity.isOpen)
        }

        bindPollImageOptions(holder, pollEntity)
    }

    /**
     * Builds the option grid for image polls. The grid's layout manager is also handed to
     * PollOptionAdapter together with this adapter as its ResultLayoutListener.
     */
    private fun bindPollImageOptions(holder: PollFeatureHeaderHolder, pollEntity: PollEntity) {
        // True only when there is no vote yet and the poll is open. For example, an open poll the
        // user already voted on gets a single column.
        val scrollableGrid = pollEntity.myPollVote == null && pollEntity.isOpen

        // two columns while the poll can still be voted on, otherwise one
        val layoutManager = GridLayoutManager(context, when (scrollableGrid) {
            true -> 2
            else -> 1
        }, GridLayoutManager.VERTICAL, false)

        val optionAdapter = PollOptionAdapter(holder, pollEntity, this, layoutManager,
                holder.optionList, submitVoteListener)

        holder.optionList.layoutManager = layoutManager
        holder.optionList.adapter = optionAdapter
    }

    /**
     * Callback from PollOptionAdapter through ResultLayoutListener. It installs the given grid on
     * the given list and limits initial prefetch to one item.
     */
    override fun applyLayoutManager(recyclerView: RecyclerView, layoutManager: GridLayoutManager) {
        layoutManager.setInitialPrefetchItemCount(1)
        recyclerView.layoutManager = layoutManager
    }

    /**
     * Binds a poll card with text options. It follows the same steps as bindPollImage, except that
     * the options go in a plain vertical list built by PollOptionAdapter2.
     */
    private fun bindPollText(holder: PollHeaderHolder, cardItem: FeedCardItem) {
        val pollItem = cardItem.node().fragments().feedCardItemNode().fragments().pollItem()
        val pollEntity = PollMapper().toPollEntity(pollItem!!)[0]

        if (pollEntity.pollFeaturedImage != null) {
            holder.featureImage.visibility = View.VISIBLE
            ImageLoader.displayImageWithFallback(holder.featureImage, pollEntity.pollFeaturedImage,
                    pollEntity.pollFeaturedImage)
        } else {
            holder.featureImage.visibility = View.GONE
        }

        holder.question.text = pollEntity.pollQuestion

        if (pollEntity.pollDescription != null) {
            holder.description.visibility = View.VISIBLE
            holder.description.text = pollEntity.pollDescription
        } else
            holder.description.visibility = View.GONE

        // hide share layout while the poll is open and not yet answered
        if (pollEntity.myPollVote == null && pollEntity.isOpen) {
            holder.shareLayout.visibility = View.GONE
        } else {
            holder.shareLayout.visibility = View.VISIBLE
        }

        holder.shareLayout.setOnClickListener {
            submitVoteListener.sharePoll(pollEntity.pollId, pollEntity.pollQuestion, pollEntity.isOpen)
        }

        bindPollTextOptions(holder, pollEntity)
    }

    private fun bindPollTextOptions(holder: PollHeaderHolder, pollEntity: PollEntity) {
        // Unlike the image poll, this adapter gets no layout manager or listener, so
        // applyLayoutManager is not involved here.
        val optionAdapter = PollOptionAdapter2(holder, pollEntity, submitVoteListener)
        holder.optionList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        holder.optionList.adapter = optionAdapter
    }

    /**
     * Shows one chip per card node under the card title.
     */
    private fun bindTags(holder: TagsHolder, feedCard: FeedCard) {
        holder.title.text = feedCard.title

        // Recycled holders still hold the previous card's chips, so without this call the chips
        // from earlier binds would pile up.
        holder.tagsGroup.removeAllViews()
        for (node in feedCard.nodes) {
            addTagChip(holder.tagsGroup, node.fragments.feedCardItem)
        }
    }

    private fun addTagChip(group: ChipGroup, cardItem: FeedCardItem) {
        val chip = Chip(context)
        chip.text = cardItem.text()
        // The tag is looked up only when the chip is clicked. A node without a tag fragment
        // therefore fails at click time, not at bind time.
        chip.setOnClickListener {
            val tagQueryData = cardItem.node().fragments().feedCardItemNode().fragments().tag()
            Navigator.openTag(context, tagQueryData!!.id(), cardItem.text())
        }
        group.addView(chip)
    }

    /**
     * Binds a news story row and wires all of its tap targets. The tracking map marks the content
     * as a video with the story's id.
     */
    private fun bindNews(holder: NewsHolder, newsItem: NewsItem2) {

        val map = HashMap(properties)
        map["s_contentid"] = newsItem.id
        map["s_contenttype"] = "video"

        if (showSource) {
            // The span from 0 to name length plus 3 covers the whole prefix, including " - ". For
            // example, a location named "Agra" gives the prefix "Agra - ", which spans 0 to 7.
            val title = buildColoredText("${newsItem.location.name!!} - ",
                    newsItem.title, 0, newsItem.location.name!!.length + 3)
            holder.title.text = title
        } else {
            holder.title.text = newsItem.title
        }

        ImageLoader.displayImageWithFallback(holder.newsImage, newsItem.thumbnails.preview, newsItem.thumbnails.original)

        // The reporter is required, so a story without one throws here.
        val reporterFragment = newsItem.reporter!!.fragments.reporter
        holder.reporterName.text = reporterFragment.name()
        ImageLoader.displayImageWithFallback(holder.reporterPicture, reporterFragment.images().preview(),
                reporterFragment.images().original())

        holder.description.text = newsItem.info

        val tehsil = newsItem.tehsil
        if (tehsil != null) {
            // When a tehsil is present, the line reads as the tehsil name, a dot separator, then
            // the relative publish time. Otherwise only the time is shown. In both cases publishAt
            // must be set.
            holder.tehsil.text = "${tehsil.name}  \u25CF  " +
                    DateFormatter.getRelativeTime(newsItem.publishAt!!)
        } else {
            holder.tehsil.text = DateFormatter.getRelativeTime(newsItem.publishAt!!)
        }

        addCategoryViews(holder.categoryLayout, context, newsItem.categories)

        // event actions
        holder.itemView.setOnClickListener {
            // Unlike the other handlers, this passes the shared properties, not the per-item map,
            // so the content id and type keys are not included.
            Navigator.openPlayer(context, newsItem, 0, properties, showSource, locationId)
        }

        // The reporter layout and the reporter picture both send the same card-click event.
        holder.reporterLayout.setOnClickListener {
            EventTracker.trackCardClick(context, newsItem, map)
        }

        holder.reporterPicture.setOnClickListener {
            EventTracker.trackCardClick(context, newsItem, map)
        }

        holder.popUpMenu.setOnClickListener {
            showReportMenu(it, newsItem, map)
        }

        // Returning true consumes the long press, so no normal click, which would open the player,
        // follows it.
        holder.itemView.setOnLongClickListener {
            openNewsDetail(newsItem)
            true
        }

        holder.whatsAppShare.setOnClickListener {
            ShareHelper.shareNewsStory(context, newsItem, map)
        }

        holder.shareButton.setOnClickListener {
            // The context is cast to Activity, so this adapter must be built with an Activity
            // context for this button to work.
            ShareHelper.shareNewsItem(context as Activity, newsItem.id)
        }
    }

    override fun getItemViewType(position: Int): Int {

        // the last position of a non-empty list is the footer
        if (position != 0 && (position == itemCount - 1)) return 10

        val fragments = nodes[position].fragments
        // Sends each node to a view type by its GraphQL typename. Any other typename, or an
        // unknown card type, gives -1.
        return when (nodes[position].typename) {
            "FeedCard" -> {
                val feedCard = fragments.feedCard!!
                return when (feedCard.type) {
                    CardType.SLIDESHOW_CARD -> {
                        when (feedCard.subType) {
                            Toggle.A -> 3
                            else -> 4
                        }
                    }
                    CardType.SIMPLE_CARD ->
                        when (feedCard.subType) {
                            Toggle.A -> 5
                            else -> 6
                        }
                    CardType.POLL_CARD -> {
                        val pollItem = fragments.feedCard!!.nodes[0].fragments.feedCardItem
                        val poll = pollItem.node().fragments().feedCardItemNode().fragments().pollItem()
                        // A simple poll layout uses the text-option holder (7). Every other layout
                        // uses the image-grid holder (8).
                        return when (poll!!.type) {
                            PostLayout.SIMPLE -> {
                                7
                            }
                            else -> 8
                        }
                    }
                    CardType.RECTANGULAR_CAROUSEL -> 2
                    // Rectangular and circular carousels share view type 2. bindCarousel separates
                    // them later through resolveCarouselType.
                    CardType.CIRCULAR_CAROUSEL -> 2
                    CardType.TAGS_CARD -> 9
                    else -> -1
                }
            }
            "NewsItem" -> {
                val newsItem = fragments.newsItem
                // Breaking stories use the big news layout (1), and all other stories use the
                // small one (0).
                return if (newsItem!!.isBreaking) 1 else 0
            }
            else -> -1
        }
    }

    override fun getItemCount(): Int {
        // An empty node list reports zero items, so not even the footer is shown.
        return if (nodes.size != 0) {
            nodes.size + 1 // + 1 for footer
        } else {
            nodes.size // return 0 which makes footer hidden
        }
    }

    /**
     * The properties parameter here is the per-item map from bindNews, not the shared field of the
     * same name.
     */
    private fun showReportMenu(v: View, newsItem: NewsItem2, properties: HashMap<String, Any>) {
        val popup = PopupMenu(context, v, Gravity.CENTER)
        popup.inflate(R.menu.report_menu)

        popup.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem): Boolean {
                when (item.itemId) {
                    R.id.report -> {
                        // A report opens the abuse sheet for this story's id, shown through the
                        // adapter's fragment manager.
                        ReportAbuseBottomSheet.newInstance(newsItem.id)
                                .show(fragmentManager, ReportAbuseBottomSheet.tag)
                    }
                    R.id.share -> {
                        ShareHelper.shareNewsStory(context, newsItem, properties)
                    }
                    R.id.disclaimer -> {
                        // The disclaimer page address comes from the app config, and the title
                        // comes from a string resource.
                        Navigator.openWebView(context, ConfigProvider.config.disclaimerUrl(),
                                context.resources.getString(R.string.post_disclaimer))
                    }
                }
                // False is returned for every item, so the click is reported as not consumed.
                return false
            }
        })
        popup.show()
    }

    /**
     * A long press opens the same ReportAbuseBottomSheet through another factory, using the
     * story's title and info.
     */
    private fun openNewsDetail(newsItem: NewsItem2) {
        // The title and info are passed to the ReportAbuseBottomSheet, an empty info when there is none.
        ReportAbuseBottomSheet.newInstance(newsItem.title, newsItem.info ?: "")
                .show(fragmentManager, ReportAbuseBottomSheet.tag)
    }

    /**
     * Stores the flag, then rebinds every row so the footer spinner reflects it.
     */
    fun setLoading(loading: Boolean) {
        isLoading = loading
        // Handler() binds to the calling thread's looper, so this must be called on a thread with
        // a Looper. Posting delays the refresh to a later message, so it does not run inside the
        // caller's current frame, such as a scroll callback.
        Handler().post(Runnable { notifyDataSetChanged() })
    }

    companion object
}
