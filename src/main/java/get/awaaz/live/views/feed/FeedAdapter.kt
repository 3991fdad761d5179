/*
 * Binds a city feed into one RecyclerView list. The list may start with a live-broadcast row, then
 * has one row per feed node, then ends with a footer row. getItemViewType picks a view-type
 * constant from each node's typename, card type and subtype. onCreateViewHolder inflates a layout
 * and holder for that constant, and onBindViewHolder sends the holder to a bind helper that fills
 * it. Every row that has a broadcast or node before it is shifted by isLeader(), and each card
 * bind works on its own copy of properties, so tracking keys added for one row do not reach the
 * others.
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
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import get.awaaz.live.CityFeedQuery
import get.awaaz.live.LiveBroadcastsQuery
import get.awaaz.live.R
import get.awaaz.live.db.format.DateFormatter
import get.awaaz.live.feed.FeedCard
import get.awaaz.live.feed.FeedCardItem
import get.awaaz.live.feed.NewsItem2 as NewsItem
import get.awaaz.live.model.response.poll.PollEntity
import get.awaaz.live.sync.PollMapper
import get.awaaz.live.enums.CardType
import get.awaaz.live.enums.PostLayout
import get.awaaz.live.enums.Toggle
import get.awaaz.live.tracking.EventTracker
import get.awaaz.live.tracking.addCategoryViews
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
import get.awaaz.live.views.poll.PollOptionAdapter2 as PollTextOptionAdapter
import get.awaaz.live.views.fragments.tab.injectors.c.ReportAbuseBottomSheet
import get.awaaz.live.views.helper.CenterSnapHelper
import get.awaaz.live.views.helper.Navigator

/**
 * Holds the node list and broadcast list by reference. After a caller changes either list, it must
 * notify the adapter (for example through setLoading) before the new rows show up.
 */
class FeedAdapter(
    mContext: Context,
    private var mFragmentManager: FragmentManager,
    mBroadcast: ArrayList<LiveBroadcastsQuery.Node>,
    private val mNodes: ArrayList<CityFeedQuery.Node>,
    mProperties: HashMap<String, Any>,
    private val cityId: Int,
    private val submitVoteListener: PollListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), PollOptionAdapter.ResultLayoutListener {
    /**
     * The same list object passed in as mBroadcast. Whether it is empty decides if row 0 is the
     * broadcast row.
     */
    private val broadcasts:ArrayList<LiveBroadcastsQuery.Node> = mBroadcast
    val context: Context = mContext
    /**
     * Base tracking map shared by all rows. Card binds copy it before adding keys. bindNewsItem
     * passes it unchanged to Navigator.openPlayer, and BroadcastHolder passes it unchanged to
     * BroadcastAdapter.
     */
    val properties=mProperties
    /**
     * Read only when the footer is bound. Set through setLoading.
     */
    private var loading:Boolean=false
    /**
     * View-type ids. They must stay distinct. getItemViewType returns -1 for unknown nodes, and
     * onCreateViewHolder handles -1 in its else branch.
     */
    companion object {
        private const val NEWS_SMALL= 0
        private const val NEWS_BIG=1
        private const val CAROUSEL=2
        private const val SLIDESHOW_A=3
        private const val SLIDESHOW_B=4
        private const val SIMPLE_A=5
        private const val SIMPLE_B=6
        private const val POLL_TYPE_1=7
        private const val POLL_TYPE_2=8
        private const val TAGS=9
        private const val FOOTER=10
        private const val BROADCAST=11
    }

    /**
     * Returns the number of rows (0 or 1) placed before the first node. Every position lookup
     * subtracts it to reach an index in mNodes.
     */
    private fun isLeader():Int{
        return if(broadcasts.isNotEmpty()) 1 else 0
    }

    /**
     * Both FOOTER and -1 fall through to the else branch, so an unrecognised node gets a footer
     * layout. onBindViewHolder then matches no bind helper for it, and the row stays as inflated.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater=LayoutInflater.from(context)
        lateinit var viewHolder: RecyclerView.ViewHolder
        when(viewType){
            NEWS_SMALL->{
                val view=inflater.inflate(R.layout.feed_news_item_small,parent,false)
                viewHolder=NewsHolder(view)
            }
            NEWS_BIG->{
                val view=inflater.inflate(R.layout.feed_news_item_big,parent,false)
                viewHolder=NewsHolder(view)
            }
            CAROUSEL->{
                val view=inflater.inflate(R.layout.feed_inner_recycler_view_carousel,parent,false)
                viewHolder=CarouselHolder(view)
            }
            // Both slideshow subtypes share one layout and holder. They differ only in the snap
            // helper and tracking key that bindSlideshow applies.
            SLIDESHOW_A,SLIDESHOW_B->{
                val view=inflater.inflate(R.layout.feed_inner_recycler_view,parent,false)
                viewHolder=InnerRecyclerHolder(view)
            }
            SIMPLE_A->{
                val view=inflater.inflate(R.layout.feed_simple_small_card,parent,false)
                viewHolder=NewsCardHolder(view)
            }
            SIMPLE_B->{
                val view=inflater.inflate(R.layout.feed_simple_big_card,parent,false)
                viewHolder=NewsCardHolder(view)
            }
            POLL_TYPE_1->{
                val view=inflater.inflate(R.layout.poll_radio_text,parent,false)
                viewHolder= PollHeaderHolder(view)
            }
            POLL_TYPE_2->{
                val view=inflater.inflate(R.layout.poll_radio_image,parent,false)
                viewHolder= PollFeatureHeaderHolder(view)
            }
            TAGS->{
                val view=inflater.inflate(R.layout.feed_tag,parent,false)
                viewHolder=TagsHolder(view)
            }
            // Reuses the slideshow layout, but wraps it in BroadcastHolder so the row can be
            // filled from the broadcast list instead of a feed node.
            BROADCAST->{
                val view=inflater.inflate(R.layout.feed_inner_recycler_view,parent,false)
                viewHolder=BroadcastHolder(view)
            }
            else->{
                val view= LayoutInflater.from(parent.context).inflate(R.layout.layout_footer,parent,false)
                viewHolder=FooterViewHolder(view)
            }
        }
        return viewHolder
    }
    /**
     * An inner class so it can read the adapter's properties map and pass it to BroadcastAdapter.
     * Each bind builds a new adapter and snap helper.
     */
    inner class BroadcastHolder(itemView:View): RecyclerView.ViewHolder(itemView) {
        fun bindBroadcasts(context: Context,broadcasts:ArrayList<LiveBroadcastsQuery.Node> ){
            val adapter=BroadcastAdapter(context,broadcasts,properties)
            itemView.findViewById<TextView>(R.id.title_carousel).text=context.resources.getString(R.string.live_title)
            // A SnapHelper refuses to attach to a RecyclerView that already has an
            // OnFlingListener. A recycled row still carries the listener from its previous helper,
            // so the listener is cleared before the new CenterSnapHelper attaches.
            itemView.findViewById<RecyclerView>(R.id.inner_recyclerView).onFlingListener=null
            val helper= CenterSnapHelper()
            helper.attachToRecyclerView(itemView.findViewById<RecyclerView>(R.id.inner_recyclerView))
            itemView.findViewById<RecyclerView>(R.id.inner_recyclerView).adapter=adapter
        }
    }
    /**
     * Fills a simple card from the card's first node only. Clicking the card opens that node's cta
     * deep link, with the card title and the row's tracking map.
     */
    private fun bindSimpleCard(holder: NewsCardHolder,feedCard: FeedCard,map: HashMap<String, Any>,position: Int){
        if(getItemViewType(position)== SIMPLE_A)
            map["s_injectiontype"] = "simple_A"
        else
            map["s_injectiontype"] = "simple_B"
        // Asserts that the first node holds an image. If nodes is empty or the image is null, this
        // throws.
        val image=feedCard.nodes[0].fragments.feedCardItem.node().fragments().feedCardItemNode().fragments().feedCardItemImage()!!
        ImageLoader.displayImageWithFallback(holder.newsCardImage,image.images().preview(),image.images().original())
        holder.itemView.setOnClickListener {
            EventTracker.openDeepLinksWithSource(context,image.cta(),feedCard.title,map)
        }
    }

    /**
     * resolveCarouselType both returns the carousel variant and writes s_injectiontype into the
     * map. The map must be complete before CarouselAdapter receives it.
     */
    private fun bindCarousel(holder: CarouselHolder,map: HashMap<String, Any>,feedCard: FeedCard){
        val carouselType=resolveCarouselType(feedCard, map)
        holder.carouselTitle.text=feedCard.title
        // Variants 1 (rect_A) and 3 (circle_A) hide the background image and pass
        // injectEnabled=false. Variants 2 and 4 show the card image behind the list and pass true.
        val injectEnabled=if(carouselType==1 || carouselType==3){
            holder.bgImage.visibility=View.GONE
            false
        }
        else{
            holder.bgImage.visibility=View.VISIBLE
            ImageLoader.displayImageWithFallback(holder.bgImage, feedCard.images.preview,feedCard.images.original)
            true
        }

        // No snap helper is attached here. The fling listener is still cleared, so a recycled
        // holder keeps none from an earlier bind.
        val adapter= CarouselAdapter(context,feedCard,injectEnabled,map)
        holder.innerRecyclerView.onFlingListener=null
        holder.innerRecyclerView.adapter=adapter
    }
    /**
     * Builds a fresh SlideshowAdapter on every bind. The subtype picks the snapping: A pages one
     * item at a time with PagerSnapHelper, and B centres items with CenterSnapHelper.
     */
    private fun bindSlideshow(holder: InnerRecyclerHolder,map: HashMap<String, Any>,feedCard: FeedCard,position: Int){
        val adapter=SlideshowAdapter(context,feedCard,map)
        holder.innerRecyclerView.onFlingListener=null
        holder.title.text = feedCard.title

        // The fling listener was cleared above, which lets either snap helper attach to a recycled
        // holder.
        if(getItemViewType(position)== SLIDESHOW_A){
            map["s_injectiontype"] = "slideshow_A"
            val snapHelper = PagerSnapHelper()
            snapHelper.attachToRecyclerView(holder.innerRecyclerView)
            holder.innerRecyclerView.adapter = adapter
        }
        else{
            map["s_injectiontype"] = "slideshow_B"
            val helper= CenterSnapHelper()
            helper.attachToRecyclerView(holder.innerRecyclerView)
            holder.innerRecyclerView.adapter=adapter
        }

    }
    /**
     * Sends each row to its bind helper by view type. Broadcast and footer rows read adapter
     * state. All other rows read mNodes[position - isLeader()].
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType=getItemViewType(position)
        if(viewType== BROADCAST){
            //this is a broadcast layout
            val isholder=holder as FeedAdapter.BroadcastHolder
            isholder.bindBroadcasts(context,broadcasts)
        }
        else if(viewType== NEWS_BIG || viewType== NEWS_SMALL){
            // Example: with broadcasts present, adapter position 1 maps to mNodes[0]. Without
            // broadcasts, it maps to mNodes[1].
            val originalPosition=position-isLeader()
            val newsHolder=holder as NewsHolder
            val newsItem=mNodes[originalPosition].fragments().newsItem()!!
            bindNewsItem(newsHolder, newsItem)
        }
        else if(viewType== FOOTER){
            // Shows the footer spinner while a load is in progress. The flag only changes what is
            // drawn after setLoading triggers a rebind.
            if(loading)
                (holder as FooterViewHolder).itemView.findViewById<ProgressBar>(R.id.footerLoader).visibility=View.VISIBLE
            else
                (holder as FooterViewHolder).itemView.findViewById<ProgressBar>(R.id.footerLoader).visibility=View.GONE
        }
        else{
            // Card rows use the same offset as news rows. The !! on feedCard inside the when means
            // a card row whose node has no feedCard fragment throws.
            val originalPosition=position-isLeader()
            // A fresh copy per bind, so s_injectiontype and s_inj_v_position are never written
            // into the shared properties map.
            val map=HashMap(properties)
            val feedCard=mNodes[originalPosition].fragments().feedCard()
            // One-based adapter position, counting the broadcast row. Example: the first node is
            // at position 1 when broadcasts exist and is reported as "2". Without broadcasts it is
            // at position 0 and reported as "1".
            map["s_inj_v_position"]=(position+1).toString()
            // Poll and tag binds receive no map, so the injection keys set here are used only by
            // carousel, slideshow and simple cards.
            when (viewType) {
                CAROUSEL -> bindCarousel(holder as CarouselHolder,map,feedCard!!)
                SLIDESHOW_A,SLIDESHOW_B -> bindSlideshow(holder as InnerRecyclerHolder,map,feedCard!!,position)
                SIMPLE_A,SIMPLE_B -> bindSimpleCard(holder as NewsCardHolder,feedCard!!,map,position)
                POLL_TYPE_1 -> bindPollText(holder as PollHeaderHolder,feedCard!!.nodes[0].fragments.feedCardItem)
                POLL_TYPE_2 -> bindPollImage(holder as PollFeatureHeaderHolder,feedCard!!.nodes[0].fragments.feedCardItem)
                TAGS -> bindTags(holder as TagsHolder,feedCard!!)
            }
        }
    }

    /**
     * Fills a news row and wires its clicks. ga is used for reporter clicks, the report-menu share
     * and WhatsApp sharing. The row click instead opens the player with the untouched properties.
     */
    private fun bindNewsItem(holder: NewsHolder, newsItem: NewsItem) {

        // A copy of properties with the content id and content type added. The shared map is left
        // unchanged.
        val ga: HashMap<String, Any> = HashMap(properties)
        ga["s_contentid"] = newsItem.id
        ga["s_contenttype"]="video"
        holder.title.text = newsItem.title
        ImageLoader.displayImageWithFallback(holder.newsImage, newsItem.thumbnails.preview, newsItem.thumbnails.original)
        val reporter=newsItem.reporter!!.fragments.reporter
        holder.reporterName.text = reporter.name()
        ImageLoader.displayImageWithFallback(holder.reporterPicture, reporter.images().preview(), reporter.images().original())
        holder.description.text = newsItem.info
        val tehsil=newsItem.tehsil
        val date = newsItem.publishAt
        // With a tehsil, the line reads "<tehsil>  ●  <relative time>". Without one, only the
        // relative time shows. publishAt is asserted non-null either way.
        if (tehsil != null)
            holder.tehsil.text = tehsil.name + "  ●  " + DateFormatter.getRelativeTime(date!!)
        else
            holder.tehsil.text = DateFormatter.getRelativeTime(date!!)
        val categoryLayout=holder.categoryLayout
        categoryLayout.addCategoryViews(context,newsItem.categories)
        // Opens the player for this item with the base properties and this adapter's cityId.
        holder.itemView.setOnClickListener {

            Navigator.openPlayer(context, newsItem,0, properties,false,cityId)
        }
        // The reporter layout and the reporter picture both only record a card-click event.
        // Neither opens any other screen.
        holder.reporterLayout.setOnClickListener {
            EventTracker.trackCardClick(context,newsItem,ga)

        }
        holder.reporterPicture.setOnClickListener {
            EventTracker.trackCardClick(context,newsItem,ga)

        }
        holder.popUpMenu.setOnClickListener { v ->
            showReportMenu(v, newsItem, ga)
        }
        // Returning true consumes the long press, so the normal click does not also fire and open
        // the player.
        holder.itemView.setOnLongClickListener {
            openNewsItemDetail(newsItem)
            true
        }
        holder.whatsAppShare.setOnClickListener { ShareHelper.shareNewsStory(context, newsItem, ga) }
        // Casts context to Activity, so this button throws if the adapter was built with a
        // non-Activity context.
        holder.shareButton.setOnClickListener { ShareHelper.shareNewsItem(context as Activity, newsItem.id) }
    }

    /**
     * Row 0 is the broadcast row when broadcasts exist, and the last row is always the footer.
     * Every other row is classified from mNodes[position - isLeader()].
     */
    override fun getItemViewType(position: Int): Int {
        if(position==0 && isLeader()>0)
            return BROADCAST
        else if(position==(itemCount-1))
            return FOOTER
        else{
            val originalPosition=position-isLeader()
            val fragments=mNodes[originalPosition].fragments()
            // Typenames other than "NewsItem" and "FeedCard" yield -1.
            when(mNodes[originalPosition].typename()){
                "NewsItem" -> {
                    // Breaking news uses the big layout. All other news items use the small one.
                    return if(!fragments.newsItem()!!.isBreaking) NEWS_SMALL else NEWS_BIG
                }

                "FeedCard" -> {
                    val feedCard=fragments.feedCard()!!
                    // Both carousel shapes share one view type. bindCarousel separates them again
                    // through resolveCarouselType. Card types with no branch here yield -1.
                    return when(feedCard.type){
                        CardType.RECTANGULAR_CAROUSEL ->{
                            CAROUSEL
                        }
                        CardType.CIRCULAR_CAROUSEL ->{
                            CAROUSEL
                        }
                        CardType.SIMPLE_CARD ->{
                            when (feedCard.subType) {
                                Toggle.A -> SIMPLE_A
                                else -> SIMPLE_B
                            }
                        }
                        CardType.SLIDESHOW_CARD ->{
                            when(feedCard.subType){
                                Toggle.A -> SLIDESHOW_A
                                else -> SLIDESHOW_B
                            }
                        }
                        // The poll layout is decided by the first node's poll item.
                        // PostLayout.SIMPLE gets the text radio layout, and any other layout gets
                        // the image layout.
                        CardType.POLL_CARD ->{
                            val type=feedCard.nodes[0].fragments.feedCardItem.node().fragments().feedCardItemNode().fragments().pollItem()!!.type
                            when(type){
                                PostLayout.SIMPLE -> POLL_TYPE_1
                                else -> POLL_TYPE_2
                            }
                        }
                        CardType.TAGS_CARD ->{
                            TAGS
                        }
                        else ->{
                            -1
                        }
                    }
                }
                else ->{
                   return -1
                }
            }
        }
    }

    /**
     * Binds the text-layout poll from the first entity that PollMapper produces for the card's
     * poll item. The share row stays hidden until the user has voted or the poll has closed.
     */
    private fun bindPollText(holder: PollHeaderHolder,feedCardItem: FeedCardItem){
        val item=feedCardItem.node().fragments().feedCardItemNode().fragments().pollItem()!!
        val mapper= PollMapper()
        // Indexes [0] directly, so this throws if the mapper returns an empty list.
        val pollV2 = mapper.toPollEntity(item)[0]
        val pollFeaturedImage = pollV2.pollFeaturedImage
        if (pollFeaturedImage != null) {
            holder.featureImage.visibility = View.VISIBLE
            ImageLoader.displayImageWithFallback(holder.featureImage, pollFeaturedImage, pollV2.pollFeaturedImage)
        } else
            holder.featureImage.visibility = View.GONE
        holder.question.text = pollV2.pollQuestion
        if (pollV2.pollDescription != null) {
            holder.description.text = pollV2.pollDescription
            holder.description.visibility = View.VISIBLE
        } else
            holder.description.visibility = View.GONE
        // While the user can still vote (no vote recorded and the poll is open), sharing is
        // hidden. Once either condition changes, the share row appears.
        if (pollV2.myPollVote == null && pollV2.isOpen)
            holder.shareLayout.visibility = View.GONE
        else
            holder.shareLayout.visibility = View.VISIBLE
        holder.shareLayout.setOnClickListener { v: View? -> submitVoteListener.sharePoll(pollV2.pollId, pollV2.pollQuestion, pollV2.isOpen) }
        setupPollList(holder, pollV2)
    }
    /**
     * Stores the flag, then posts a full refresh to the calling thread's Looper, which Handler()
     * needs to exist. Posting runs notifyDataSetChanged after the current message completes,
     * outside any layout or scroll pass that is running now.
     */
    fun setLoading(loading: Boolean){
        this.loading=loading
        Handler().post{
            notifyDataSetChanged()
        }
    }

    /**
     * Text polls list their options vertically, one per row, through PollOptionAdapter2.
     */
    private fun setupPollList(holder: PollHeaderHolder,pollEntity: PollEntity) {
        val adapter = PollTextOptionAdapter(holder, pollEntity, submitVoteListener)
        val linearLayoutManager= LinearLayoutManager(context,RecyclerView.VERTICAL,false)
        holder.optionList.layoutManager = linearLayoutManager
        holder.optionList.adapter = adapter
    }
    /**
     * Same flow as bindPollText, but the options go into a grid. The feature image loads the
     * preview image first and falls back to the featured image.
     */
    private fun bindPollImage(holder: PollFeatureHeaderHolder,feedCardItem: FeedCardItem){
        val item=feedCardItem.node().fragments().feedCardItemNode().fragments().pollItem()!!
        val mapper= PollMapper()
        val pollV2 = mapper.toPollEntity(item)[0]
        val pollFeaturedImage = pollV2.pollFeaturedImage
        if (pollV2.pollFeaturedImage != null) {
            holder.featureImage.visibility = View.VISIBLE
            // The null check is on pollFeaturedImage, but pollPreviewImage is the first image
            // passed to the loader.
            ImageLoader.displayImageWithFallback(holder.featureImage, pollV2.pollPreviewImage, pollFeaturedImage)
        } else
            holder.featureImage.visibility = View.GONE

        holder.question.text = pollV2.pollQuestion
        if (pollV2.pollDescription != null) {
            holder.description.text = pollV2.pollDescription
            holder.description.visibility = View.VISIBLE
        } else
            holder.description.visibility = View.GONE
        if (pollV2.myPollVote == null && pollV2.isOpen)
            holder.shareLayout.visibility = View.GONE
        else
            holder.shareLayout.visibility = View.VISIBLE
        holder.shareLayout.setOnClickListener { v: View? -> submitVoteListener.sharePoll(pollV2.pollId, pollV2.pollQuestion, pollV2.isOpen) }
        setupPollGrid(holder, pollV2)
    }
    /**
     * The grid has 2 columns while the user can still vote and 1 column otherwise. Example: an
     * open poll with no vote gets 2 columns, and the same poll after a vote gets 1.
     */
    private fun setupPollGrid(holder: PollFeatureHeaderHolder,pollEntity: PollEntity) {

        var columnCount = 1
        if (pollEntity.myPollVote == null && pollEntity.isOpen) columnCount = 2
        val gridLayoutManager= GridLayoutManager(context,columnCount,GridLayoutManager.VERTICAL,false)
        // Passes this adapter as the ResultLayoutListener, together with the grid manager and
        // list, so the option adapter can have a layout manager applied through
        // applyLayoutManager.
        val adapter = PollOptionAdapter(holder, pollEntity, this, gridLayoutManager, holder.optionList, submitVoteListener)
        holder.optionList.layoutManager = gridLayoutManager
        holder.optionList.adapter = adapter
    }

    /**
     * The ResultLayoutListener callback. It limits the manager's nested prefetch to one item, then
     * installs the manager on the given list.
     */
    override fun applyLayoutManager(recyclerView: RecyclerView, layoutManager: GridLayoutManager) {
        layoutManager.setInitialPrefetchItemCount(1)
        recyclerView.layoutManager = layoutManager
    }
    /**
     * Rebuilds all chips on every bind.
     */
    private fun bindTags(holder: TagsHolder, feedCard: FeedCard){
        holder.title.text=feedCard.title
        // The holder may be recycled from another tags card. Clearing first stops old chips from
        // piling up with the new ones.
        holder.tagsGroup.removeAllViews()
        for (node in feedCard.nodes) {
            addChip(holder.tagsGroup,node.fragments.feedCardItem)
        }
    }

    /**
     * Creates one chip per card node, labelled with the node's text. Clicking it opens that tag by
     * id, and the tag is asserted non-null only at click time.
     */
    private fun addChip(tagsGroup: ChipGroup, feedCardItem: FeedCardItem) {
        val box= Chip(context)
        box.text=feedCardItem.text()
        box.setOnClickListener {
            Navigator.openTag(context,feedCardItem.node().fragments().feedCardItemNode().fragments().tag()!!.id(),feedCardItem.text())
        }
        tagsGroup.addView(box)
    }

    /**
     * Example: 3 nodes with broadcasts give 5 rows, and 3 nodes without broadcasts give 4 rows.
     * With no nodes the count is 0, so neither the broadcast row nor the footer shows even when
     * broadcasts exist.
     */
    override fun getItemCount(): Int {
        return if(mNodes.size ==0) 0
        else if(broadcasts.isNotEmpty()) mNodes.size+2
        else mNodes.size+1
    }
    /**
     * Maps each carousel shape and subtype to a variant: 1 = rect_A, 2 = rect_B, 3 = circle_A, 4 =
     * circle_B. It records the matching s_injectiontype in the given map. Other card types return
     * -1 and leave the map unchanged.
     */
    private fun resolveCarouselType(feedCard: FeedCard,map: HashMap<String, Any>): Int {
        return when(feedCard.type){
            CardType.RECTANGULAR_CAROUSEL ->{
                when(feedCard.subType){
                    Toggle.A -> {
                        map["s_injectiontype"]="rect_A"
                        1
                    }
                    else -> {
                        map["s_injectiontype"]="rect_B"
                        2
                    }
                }
            }
            CardType.CIRCULAR_CAROUSEL ->{
                when(feedCard.subType){
                    Toggle.A -> {
                        map["s_injectiontype"]="circle_A"
                        3
                    }
                    else -> {
                        map["s_injectiontype"]="circle_B"
                        4
                    }
                }
            }
            else ->{
                -1
            }

        }
    }
    /**
     * Opens the bottom sheet with the item's title and its info, using an empty string when info
     * is null.
     */
    private fun openNewsItemDetail(newsItem: NewsItem) {
        val bottomSheet=ReportAbuseBottomSheet.newInstance(newsItem.title, newsItem.info ?: "")
        bottomSheet.show(mFragmentManager, ReportAbuseBottomSheet.tag)
    }

    /**
     * Opens a popup menu centred on the tapped view. Disclaimer opens the configured URL in a web
     * view, share calls shareNewsStory with the news row's event map, and report opens the bottom
     * sheet for this item's id.
     */
    private fun showReportMenu(view: View, newsItem: NewsItem, eventMap: HashMap<String, Any>) {

        val popupMenu= PopupMenu(context, view,Gravity.CENTER)
        popupMenu.inflate(R.menu.report_menu)
        popupMenu.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
            override fun onMenuItemClick(menuItem: MenuItem): Boolean {
                when (menuItem.itemId) {
                    R.id.disclaimer -> {
                        Navigator.openWebView(context, ConfigProvider.getConfig().disclaimerUrl ,context.resources.getString(R.string.post_disclaimer))
                    }
                    R.id.share -> {
                        ShareHelper.shareNewsStory(context,newsItem,eventMap)
                    }
                    R.id.report -> {
                        val reportAbuse = ReportAbuseBottomSheet.newInstance(newsItem.id)
                        reportAbuse.show(mFragmentManager, ReportAbuseBottomSheet.tag)
                    }
                }
                // Returns false for every item, including the ones it handled.
                return false
            }
        })
        popupMenu.show()
    }

}
