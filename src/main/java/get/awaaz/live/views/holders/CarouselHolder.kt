package get.awaaz.live.views.holders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import get.awaaz.live.R

/**
 * The view holder for a carousel
 * contains a title, a background image and an inner list
 */
class CarouselHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val carouselTitle: TextView = itemView.findViewById(R.id.title_carousel)

    /**
     * Runs between the carouselTitle and bgImage lookups, in declaration order; the local is
     * non-null, so view_all must still exist in the layout.
     */
    init {
        // the view-all button is looked up but not kept
        val viewAll: TextView = itemView.findViewById(R.id.view_all)
    }


    val bgImage: SimpleDraweeView = itemView.findViewById(R.id.bg_img)
    val innerRecyclerView: RecyclerView = itemView.findViewById(R.id.inner_recyclerView)
}
