package get.awaaz.live.views.holders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import get.awaaz.live.R

/**
 * The view holder for a circular news item
 * contains image and title
 */
class CircleNewsHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Looked up once when the holder is built, so binding reuses these views; the inflated layout
     * must contain both ids.
     */
    val image: SimpleDraweeView = itemView.findViewById(R.id.circle_news_image)
    val title: TextView = itemView.findViewById(R.id.circularViewTitle)
}
