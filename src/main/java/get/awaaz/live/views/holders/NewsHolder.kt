/*
 * Every view of a news row is looked up once, in the field initialisers, so binding code can reach
 * them directly. If an id is missing from the inflated layout, assigning the null result to these
 * non-null fields throws while the holder is being built.
 */
package get.awaaz.live.views.holders

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import get.awaaz.live.R

/**
 * The View holder item for news items
 * contains text views, image views and stuff
 * inside item view
 */

class NewsHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val title: TextView = itemView.findViewById(R.id.news_title)
    val description: TextView = itemView.findViewById(R.id.news_desc)
    val reporterName: TextView = itemView.findViewById(R.id.reporterName)
    val tehsil: TextView = itemView.findViewById(R.id.tehsil)

    val newsImage: SimpleDraweeView = itemView.findViewById(R.id.news_image)
    val reporterPicture: SimpleDraweeView = itemView.findViewById(R.id.reporterPicture)
    val popUpMenu: ImageView = itemView.findViewById(R.id.pop_up_menu)
    /**
     * findViewById casts to the declared type, so these ids must be LinearLayouts in the layout,
     * or the cast fails when the holder is created.
     */
    val reporterLayout: LinearLayout = itemView.findViewById(R.id.reporterLayout)
    val categoryLayout: LinearLayout = itemView.findViewById(R.id.categoryLayout)
    val whatsAppShare: ImageView = itemView.findViewById(R.id.whatsAppShare)
    val shareButton: ImageView = itemView.findViewById(R.id.generalShare)
}
