/*
 * Shows a category's stories with a footer row at the end, whose progress bar is toggled by
 * setFooterVisible. Category 6 also gets a daily horoscope row at the top. getItemCount and
 * getItemViewType derive the row layout from the list size and categoryId. Binding and clicks in
 * category 6 shift positions back by one to index into newsItems.
 */
package get.awaaz.live.views.adapters

import android.content.Context
import android.os.Handler
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import get.awaaz.live.R
import get.awaaz.live.db.entity.HoroscopeEntity
import get.awaaz.live.db.entity.NewsItemEntity
import get.awaaz.live.db.format.DateFormatter
import get.awaaz.live.tracking.buildColoredText
import get.awaaz.live.images.ImageLoader
import get.awaaz.live.images.ShareHelper
import get.awaaz.live.views.helper.Navigator

class NewsAdapter(
    private val mContext: Context,
    private val newsItems: List<NewsItemEntity>?,
    private val categoryId: Int,
    private val mHoroscopeEntities: List<HoroscopeEntity>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var footerVisible = false

    override fun getItemCount(): Int {
        // layout type 6 shows a horoscope row before the stories; one more row is the footer
        return if (newsItems.isNullOrEmpty()) {
            0
        } else when {
            categoryId == 6 -> newsItems.size + 1 + 1
            else -> newsItems.size + 1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_STORY -> {
                StoryViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.fragment_category_news_item, parent, false)
                )
            }
            TYPE_HOROSCOPE -> {
                HoroscopeViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.horoscope_recycler_view, parent, false)
                )
            }
            else -> {
                FooterViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.layout_footer, parent, false)
                )
            }

        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is StoryViewHolder -> {
                // In category 6 row 0 is the horoscope, so row 1 shows newsItems[0].
                val story =
                    if (categoryId == 6) newsItems!![position - 1] else newsItems!![position]
                holder.titleView.text = story.title
                ImageLoader.displayImage(
                    holder.reporterImageView,
                    story.reporter.image.url
                )
                // The text is rendered relative to the current time from a millisecond timestamp,
                // so it only updates when the row is bound again.
                holder.publishedAtView.text =
                    DateUtils.getRelativeTimeSpanString(story.publishedAt.time)
                ImageLoader.displayImageWithFallback(
                    holder.imageView,
                    story.prevImageUrl,
                    story.thumbnailUrl
                )
            }
            is FooterViewHolder -> {
                if (footerVisible) {
                    holder.progressBar.visibility = View.VISIBLE
                } else {
                    holder.progressBar.visibility = View.GONE
                }
            }
            is HoroscopeViewHolder -> {
                val title = mContext.getString(R.string.daily_horoscope)
                holder.titleView.text =
                    buildColoredText(
                        title,
                        DateFormatter.formatDate(System.currentTimeMillis()),
                        0,
                        title.length
                    )
                // The first news item is handed to HoroscopeAdapter along with the horoscope
                // entities, and a new child adapter is created each time this row is bound.
                val zodiacSign = newsItems!![0]
                holder.recyclerView.adapter =
                    HoroscopeAdapter(mContext, mHoroscopeEntities, zodiacSign)
            }
        }

    }

    fun setFooterVisible(show: Boolean) {
        footerVisible = show
        // Handler() binds to the calling thread's Looper, so this must be called on a thread that
        // has one. The refresh runs on a later pass of that loop, outside the current callback,
        // and it rebinds every row rather than only the footer.
        Handler().post {
            notifyDataSetChanged()
        }
    }

    private inner class StoryViewHolder(view: View) :
        RecyclerView.ViewHolder(view), View.OnClickListener {
        val titleView: TextView = view.findViewById(R.id.story_title)
        val publishedAtView: TextView = view.findViewById(R.id.publishedAt)
        val imageView: SimpleDraweeView = view.findViewById(R.id.story_image)
        val reporterImageView: SimpleDraweeView = view.findViewById(R.id.reporterImage)
        private val shareButton: FrameLayout = view.findViewById(R.id.whatsAppShare)

        init {
            itemView.setOnClickListener(this)

            shareButton.setOnClickListener(this)

        }

        override fun onClick(v: View) {
            if (v.id == R.id.whatsAppShare) {
                // Click positions use layoutPosition with the same category 6 shift as binding;
                // for example, tapping the share button on row 2 there shares newsItems[1].
                val pos =
                    if (categoryId == 6) layoutPosition - 1 else layoutPosition
                ShareHelper.shareNewsEntity(mContext, newsItems!![pos])

            } else {
                val pos =
                    if (categoryId == 6) layoutPosition - 1 else layoutPosition
                // Navigator receives the index into newsItems together with the whole list and
                // categoryId.
                Navigator.openChannel(mContext, pos, categoryId, newsItems)

            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // Every row but the last is content and the last is the footer, and in category 6 row
            // 0 is the horoscope. For example, 3 stories in category 6 give the horoscope at 0,
            // stories at 1 to 3 and the footer at 4.
            position == 0 || position != itemCount - 1 -> {
                if (categoryId == 6 && position == 0) {
                    TYPE_HOROSCOPE
                } else {
                    TYPE_STORY
                }
            }
            else -> TYPE_FOOTER
        }
    }

    override fun getItemId(position: Int): Long {
        // Ids equal positions, so an id identifies a row slot rather than a particular story.
        return position.toLong()
    }

    private inner class HoroscopeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val recyclerView: RecyclerView = itemView.findViewById(R.id.horoscopeRecyclerView)
        val titleView: TextView = itemView.findViewById(R.id.title)
    }

    /**
     * onCreateViewHolder builds a footer for any type other than story or horoscope.
     */
    companion object {
        const val TYPE_STORY = 2
        const val TYPE_HOROSCOPE = 3
        private const val TYPE_FOOTER = 1
    }
}
