/*
 * Shows news stories in a RecyclerView as cards, and adds one progress footer row after the last
 * story whenever the list is non-empty. getItemCount and getItemViewType set the layout: every
 * position before the last is a story cell bound by StoryViewHolder, and the last is the footer,
 * whose loader follows the showFooter flag changed through setFooterVisible. Each card sends a tap
 * to itemClick, sends a long press to the report sheet with title and info, and opens a popup menu
 * from its overflow icon with report, disclaimer and share. Sharing builds a text message, records
 * an analytics event with the supplied properties, and passes the text and the original thumbnail
 * to ShareHelper.
 */
package get.awaaz.live.views.adapters

import android.content.Context
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import get.awaaz.live.NewsItemQuery
import get.awaaz.live.R
import get.awaaz.live.analytics.EventTracker
import get.awaaz.live.config.ConfigProvider
import get.awaaz.live.db.format.DateFormatter
import get.awaaz.live.feed.NewsItem2
import get.awaaz.live.images.ImageLoader
import get.awaaz.live.images.ShareHelper
import get.awaaz.live.images.ShareType
import get.awaaz.live.tracking.addCategoryViews
import get.awaaz.live.views.fragments.tab.injectors.c.ReportAbuseBottomSheet
import get.awaaz.live.views.helper.Navigator

/**
 * Adapter for a list of news items followed by a loading footer
 *
 * @param [mNewsItems] is List of news item nodes
 */
class StoryAdapter(
    private val mContext: Context,
    // List of NewsItem
    private val mNewsItems: List<NewsItemQuery.Node>?,
    // Hashmap for properties to send with analytics events
    private val properties:HashMap<String,Any>,

    val fg: FragmentManager,

    private val itemClick: (newsItem:NewsItem2) -> Unit

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read only when the footer is bound, so the loader stays hidden until setFooterVisible(true)
     * is called.
     */
    private var showFooter = false

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        // Any type other than TYPE_CELL gets the footer layout, so getItemViewType must return
        // exactly these two constants.
        return  if (viewType != TYPE_CELL) {
            val view = inflater.inflate(R.layout.layout_footer_reporter, viewGroup, false)
            FooterViewHolder(view)
        } else {
            val view = inflater.inflate(R.layout.reporter_feed_item, viewGroup, false)
            StoryViewHolder(view)
        }
    }

    private fun openNewsDetail(newsItem:NewsItem2) {

        // A long press passes title and info (empty when the story has none), while the menu's
        // report item passes only the id.
        val bottomSheet =
            ReportAbuseBottomSheet.newInstance(newsItem.title,newsItem.info ?: "")
        // Both the long press and the menu's report item show the sheet under this same tag.
        bottomSheet.show(fg, ReportAbuseBottomSheet.tag)

    }

    private fun showPopupMenu(view: View, newsItem: NewsItem2, properties: HashMap<String,Any>) {
        val popupMenu = PopupMenu(mContext, view ,Gravity.CENTER)
        popupMenu.inflate(R.menu.report_menu)
        popupMenu.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener{
            override fun onMenuItemClick(menuItem: MenuItem?): Boolean {
                // The listener handles report, disclaimer and share, and ignores any other menu
                // id.
                when (menuItem!!.itemId) {

                    R.id.report -> {
                        val bottomSheet =
                            ReportAbuseBottomSheet.newInstance(newsItem.id)
                        bottomSheet.show(fg, ReportAbuseBottomSheet.tag)

                    }
                    R.id.disclaimer -> {
                        Navigator.openWebView(
                            mContext,
                            ConfigProvider.config.disclaimerUrl,
                            mContext.resources.getString(R.string.post_disclaimer)
                        )
                    }
                    R.id.share -> {


                        val valueToBeShared =
                            "\n"+mContext.resources.getString(R.string.share_news_item)+
                                    ConfigProvider.config.shareUrl+newsItem.id


                            val stringBuilder = StringBuilder()
                            // Produces "*<location> - <title>* " and a newline, then the share
                            // text, which starts with its own newline. The trims drop leading and
                            // trailing spaces and control characters, so a location " Pune "
                            // becomes "Pune". A null location name throws here.
                            stringBuilder.append("*")
                                .append(newsItem.location.name!!.trim { it <= ' ' })
                                .append(" - ")
                                .append(newsItem.title.trim { it <= ' ' })
                                .append("* ")
                                .append("\n")
                                .append(valueToBeShared)

                        val valueForAnalyticsToBeShared = stringBuilder.toString()

                        // Firing event to track story share event
                        EventTracker
                            .trackVideoShare(mContext,properties,newsItem.id)

                        // The event is recorded before the share is started, so it is logged even
                        // if ShareHelper then fails. A null original thumbnail throws before
                        // sharing.
                        ShareHelper.shareByType(mContext, ShareType.STORY,
                            newsItem.thumbnails.original!!,valueForAnalyticsToBeShared)
                    }
                }
                // Every branch returns false, so the click is not reported as handled.
                return false
            }

        })
        popupMenu.show()
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is StoryViewHolder) {
            // getting NewsItem of specified position
            val item = mNewsItems!![position]
            // Cell positions are always below the list size, and this branch only runs when
            // getItemCount is above zero, so the list is non-null here.
            val newsItem =item.fragments().newsItem()
            holder.bind(mContext,newsItem,properties, itemClick)
        } else if (holder is FooterViewHolder) {
            holder.bind(showFooter)
        }

    }

    /**
     * ViewHolder class
     *
     * @param [itemView] to provide a reference to the views for each data item
     */
    inner class StoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(context:Context, newsItem: NewsItem2, properties: HashMap<String,Any>,
                 itemClick: (newsItem:NewsItem2) -> Unit)  {
            val newsTitle = itemView.findViewById<TextView>(R.id.newsTitle)
            newsTitle.text = newsItem.title

            val newsImage = itemView.findViewById<SimpleDraweeView>(R.id.newsImage)
            ImageLoader.displayImageWithFallback(
                newsImage, newsItem.thumbnails.preview,
                            newsItem.thumbnails.original
            )

            val newsDesc = itemView.findViewById<TextView>(R.id.newsDesc)
            newsDesc.text = newsItem.info

            val categoryLayout = itemView.findViewById<LinearLayout>(R.id.categoryLayout)
            // Whether earlier category views are removed when a recycled row is bound again is
            // left to addCategoryViews.
            addCategoryViews(categoryLayout, context,newsItem.categories)

            val publishedAt = itemView.findViewById<TextView>(R.id.publishedAt)
            // Throws if publishAt is null, so every story must carry a publish time.
            publishedAt.text = DateFormatter.getRelativeTime(newsItem.publishAt!!)

            val popUpMenu = itemView.findViewById<ImageView>(R.id.popUpMenu)
            popUpMenu.setOnClickListener { v ->
                showPopupMenu(v, newsItem, properties)
            }

            itemView.setOnClickListener {
                itemClick(newsItem)
            }

            // Returning true consumes the long press, so the tap handler above does not also fire.
            itemView.setOnLongClickListener {
                openNewsDetail(newsItem)
                true
            }

        }
    }

    /**
     * Nested rather than inner because it only toggles its own loader and needs no adapter state.
     */
    class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(show:Boolean) {

            val progress = itemView.findViewById<ProgressBar>(R.id.footerLoader)
            progress.visibility = if(show) View.VISIBLE else View.GONE

        }

    }

    fun setFooterVisible(visible:Boolean ) {

        showFooter = visible

        // The refresh is posted to the calling thread's Looper and runs on a later pass. The
        // no-argument Handler constructor throws on a thread without a Looper, so call this from
        // the main thread.
        Handler().post {
                notifyDataSetChanged()
        }

    }

    // number of items present in the list, plus the footer
    override fun getItemCount(): Int {
        // An empty or null list gives zero rows, so no footer is shown either. Three stories give
        // four rows, the last being the footer.
        return if (mNewsItems!=null && mNewsItems.isNotEmpty()) {
            mNewsItems.size+1
        } else {
            0
        }
    }

    override fun getItemViewType(position: Int): Int {
        // With four rows, positions 0 to 2 are cells and position 3 is the footer. The position-0
        // check only matters for a single row, which getItemCount never produces.
        return if (position == 0 || position != itemCount - 1) TYPE_CELL else TYPE_FOOTER
    }

    companion object {
        private const val TYPE_FOOTER = 1
        private const val TYPE_CELL = 2
    }


}
