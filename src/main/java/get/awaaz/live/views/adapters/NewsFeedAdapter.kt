/*
 * Binds a list of news query nodes to a RecyclerView and adds a loading footer row after the last
 * node. getItemCount and getItemViewType together reserve the final position for a
 * FooterViewHolder. Every other position is inflated as a NewsHolder and filled by bindNewsItem
 * from the node's news item fragment. The footer's spinner follows the loading flag, which
 * setLoadingState changes before posting a full refresh. Taps on a news row open the tag feed, the
 * reporter page, share actions or a popup menu, and bottom sheets are shown through the supplied
 * FragmentManager.
 */
package get.awaaz.live.views.adapters

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import get.awaaz.live.NewsItemQuery
import get.awaaz.live.R
import get.awaaz.live.db.format.DateFormatter
import get.awaaz.live.feed.NewsItem2
import get.awaaz.live.tracking.addCategoryViews
import get.awaaz.live.tracking.buildColoredText
import get.awaaz.live.config.ConfigProvider
import get.awaaz.live.images.ImageLoader
import get.awaaz.live.images.ShareHelper
import get.awaaz.live.images.ShareType
import get.awaaz.live.views.holders.NewsHolder
import get.awaaz.live.views.fragments.tab.injectors.c.ReportAbuseBottomSheet
import get.awaaz.live.views.helper.Navigator
import kotlinx.android.synthetic.main.layout_footer.view.*

class NewsFeedAdapter(
    private val mContext: Context,
    val fg: FragmentManager,
    private val nodes: ArrayList<NewsItemQuery.Node>,
    val tagId: Int
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Read only when a footer row is bound, and written only by setLoadingState.
    private var loading = false

    // View type 1 gets the news item layout. Any other type, which is 2 from getItemViewType, gets
    // the footer layout.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType){
            1 -> {
               val view =  LayoutInflater.from(mContext).inflate(R.layout.feed_news_item_small, parent, false)
                NewsHolder(view)
            }else ->{
            val view = LayoutInflater.from(mContext).inflate(R.layout.layout_footer, parent, false)
                FooterViewHolder(view)
            }
        }

    }

    // News rows index straight into nodes with the adapter position, which stays in range because
    // the footer sits after the last node.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is NewsHolder){
            val newsItem = nodes[position].fragments().newsItem()
            bindNewsItem(holder, newsItem)
            return
        }
        // Any row that is not a NewsHolder is taken to be the footer, so this cast relies on
        // onCreateViewHolder creating only these two holder types.
        if (loading) {
            (holder as FooterViewHolder).itemView.footerLoader.visibility = View.VISIBLE
        } else {
            (holder as FooterViewHolder).itemView.footerLoader.visibility = View.GONE
        }
    }

    // The last position (except an only item) holds the loading footer
    override fun getItemViewType(position: Int): Int {
        // With three nodes, itemCount is 4: positions 0 to 2 return 1 and position 3 returns 2.
        // Position 0 is checked first, so it is always a news row.
        return when (position) {
            0 -> {
                1
            }
             itemCount - 1 ->{
                 2
            } else -> 1
        }
    }

    fun setLoadingState(isLoading: Boolean) {
        loading = isLoading
        // Handler() binds to the calling thread's looper, so this must be called on a thread that
        // has one. Posting defers the refresh so it does not run inside a layout or scroll pass,
        // where RecyclerView rejects change notifications.
        Handler().post { notifyDataSetChanged() }
    }

    private fun bindNewsItem(holder: NewsHolder, newsItem: NewsItem2) {
        // The prefix length is passed as the end index for buildColoredText. For example, location
        // "Pune" gives "Pune - ", covering indices 0 to 7.
        val locationPrefix = "${newsItem.location.name!!} - "
        holder.title.setText(
            buildColoredText(
                locationPrefix,
                newsItem.title,
                0,
                locationPrefix.length
            )
        )
        ImageLoader.displayImageWithFallback(holder.newsImage, newsItem.thumbnails.preview, newsItem.thumbnails.original)
        // The reporter, location name and publishAt are asserted non-null with !!, so a missing
        // value throws while binding.
        val reporterNode = newsItem.reporter!!
        val reporter = reporterNode.fragments.reporter
        holder.reporterName.text = reporter.name()
        ImageLoader.displayImageWithFallback(holder.reporterPicture, reporter.images().preview(), reporter.images().original())


        holder.description.text = newsItem.info
        val tehsil = newsItem.tehsil
        // When a tehsil is present, the relative publish time follows its name after a bullet.
        // Otherwise the time is shown alone.
        tehsil?.let { t ->
            holder.tehsil.text =
                "${t.name}  ●  ${DateFormatter.getRelativeTime(newsItem.publishAt!!)}"
        } ?: let { holder.tehsil.text = "${DateFormatter.getRelativeTime(newsItem.publishAt!!)}" }

        holder.categoryLayout.addCategoryViews(mContext, newsItem.categories)

        holder.itemView.setOnClickListener { Navigator.openTagFeed(mContext, newsItem, tagId) }
        holder.reporterLayout.setOnClickListener {
            Navigator.openReporter(
                mContext,
                newsItem.reporter!!.fragments.reporter
            )
        }
        holder.reporterPicture.setOnClickListener {
            Navigator.openReporter(
                mContext,
                newsItem.reporter!!.fragments.reporter
            )
        }
        holder.popUpMenu.setOnClickListener { v -> showPopupMenu(v, newsItem) }
        // A long press shows a ReportAbuseBottomSheet built from the title and info, with null
        // info replaced by an empty string. Returning true consumes the press, so the tap listener
        // does not also fire.
        holder.itemView.setOnLongClickListener { openNewsItem(newsItem); true }
        // The cast requires mContext to be an Activity; any other Context throws
        // ClassCastException on tap.
        holder.shareButton.setOnClickListener {
            ShareHelper.shareNewsItem(
                mContext as Activity,
                newsItem.id
            )
        }
        holder.whatsAppShare.setOnClickListener { ShareHelper.shareNewsStory(mContext, newsItem, null) }
    }

    // One extra item for the footer when the list is not empty
    override fun getItemCount(): Int {
        // An empty list yields no rows at all rather than a lone footer, so the spinner cannot
        // show before the first nodes arrive.
        if (nodes.size == 0) return 0
        return nodes.size + 1
    }

    private fun openNewsItem(newsItem: NewsItem2) {
        ReportAbuseBottomSheet.newInstance(newsItem.title, newsItem.info ?: "").show(fg, ReportAbuseBottomSheet.tag)
    }

    private fun showPopupMenu(view: View, newsItem: NewsItem2) {
        val popup = PopupMenu(mContext, view, Gravity.CENTER)
        popup.inflate(R.menu.report_menu)
        popup.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.disclaimer -> {
                    Navigator.openWebView(
                        mContext,
                        ConfigProvider.config.disclaimerUrl(),
                        mContext.resources.getString(R.string.post_disclaimer)
                    )
                }
                R.id.report -> ReportAbuseBottomSheet.newInstance(newsItem.id)
                    .show(fg, ReportAbuseBottomSheet.tag)
                R.id.share -> {
                    // The shared text is the trimmed location and title between asterisks, then a
                    // newline, the localized share line, and the configured base URL followed by
                    // the item id. Trimming with it <= ' ' removes spaces and control characters
                    // at both ends.
                    var message = "\n" + mContext.resources.getString(R.string.share_news_item)
                    message += ConfigProvider.config.shareBaseUrl()+newsItem.id
                    val messageToShare = "*${newsItem.location.name!!.trim { it <= ' ' }} - ${newsItem.title.trim { it <= ' ' }}* \n$message"
                    ShareHelper.shareByType(
                        mContext, ShareType.STORY, newsItem.thumbnails.original!!,
                        messageToShare
                    )
                }
            }
            // Returning false reports the menu click as not handled, after the chosen action has
            // already run.
            false
        }
        popup.show()
    }
}
