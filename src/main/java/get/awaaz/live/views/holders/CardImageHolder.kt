package get.awaaz.live.views.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import get.awaaz.live.R

/**
 * The view holder for a single card image
 */
class CardImageHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * The only view kept; a layout lacking card_image fails at construction.
     */
    val cardImage: SimpleDraweeView = itemView.findViewById(R.id.card_image)
}
