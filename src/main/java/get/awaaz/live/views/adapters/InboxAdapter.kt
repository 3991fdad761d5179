/*
 * Lists app inbox messages, showing the first content entry of each message as a thumbnail and a
 * title. A tap reads a numeric article id from the content's Android action URL and passes it to
 * the itemClick callback given to the constructor. Rows without an enabled action or a usable id
 * ignore taps.
 */
package get.awaaz.live.views.adapters

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import get.awaaz.live.R
import get.awaaz.live.model.appinbox.AppInboxItem
import get.awaaz.live.images.ImageLoader

/**
 * Lets the same adapter be referred to under a second name.
 */
typealias AppInboxAdapter = InboxAdapter

class InboxAdapter(
    private val mAppInboxItems: ArrayList<AppInboxItem>,
    private val itemClick: (articleId: Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    inner class InboxViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(appInboxItem: AppInboxItem, itemClick: (articleId: Int) -> Unit) {
            // Only the first content entry is shown, so every message needs at least one; an empty
            // contents list throws here.
            val content = appInboxItem.msg.contents[0]
            // A media image is preferred over the icon; with neither URL, the thumbnail is cleared
            // in this bind.
            if (content.media.url != null) {
                val media = itemView.findViewById<SimpleDraweeView>(R.id.thumbnail)
                ImageLoader.displayImage(media, content.media.url)
            } else if (content.icon.url != null) {
                val media = itemView.findViewById<SimpleDraweeView>(R.id.thumbnail)
                ImageLoader.displayImage(media, content.icon.url)
            } else {
                // Clearing matters because row views are reused: without it a recycled row would
                // keep the previous message's image. The cast picks the Uri overload of
                // setImageURI.
                itemView.findViewById<SimpleDraweeView>(R.id.thumbnail).setImageURI(null as Uri?)
            }
            val titleText = itemView.findViewById<TextView>(R.id.title)
            titleText.text = content.title.text
            itemView.setOnClickListener {
                // Both a non-null Android URL and the enabled flag are required; otherwise the tap
                // is ignored.
                if (content.action.url?.android != null && content.action.enabled) {
                    val uri = Uri.parse(content.action.url.android.url)
                    // The article id is the "id" query parameter, e.g. "...?id=42" gives 42. With
                    // no id or a non-numeric id, the click does nothing.
                    val articleId = uri.getQueryParameter("id")
                    articleId?.toIntOrNull()?.let {
                        itemClick(it)
                    }
                }
            }
        }

    }


    override fun getItemCount(): Int {
        return mAppInboxItems.size
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.app_inbox_item, viewGroup, false)
        return InboxViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val inboxItem = mAppInboxItems[position]
        (holder as InboxViewHolder).bind(inboxItem, itemClick)
    }

}
