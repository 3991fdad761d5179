/*
 * Keeps the single image of an image-only feature row, found once when the holder is created.
 */
package get.awaaz.live.views.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import get.awaaz.live.R

class FeatureImageHolder(itemView: View):RecyclerView.ViewHolder(itemView) {
    val featureImage: SimpleDraweeView = itemView.findViewById(R.id.feature_image)
}
