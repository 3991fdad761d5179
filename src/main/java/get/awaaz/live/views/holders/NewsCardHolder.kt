package get.awaaz.live.views.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import get.awaaz.live.R

/**
 * The card holder for a news card image
 */

class NewsCardHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * The id is news_card, not CardImageHolder's card_image, so their layouts differ.
     */
    val newsCardImage: SimpleDraweeView = itemView.findViewById(R.id.news_card)
}
