/*
 * Looks up a feature row's title, play icon and image once, when the holder is created, so an
 * adapter can fill them on each bind without searching the view tree again.
 */
package get.awaaz.live.views.holders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import get.awaaz.live.R

class FeatureHolder(itemView: View):RecyclerView.ViewHolder(itemView) {
    val featureTitle: TextView = itemView.findViewById(R.id.feature_title)
    val playIcon: ImageView = itemView.findViewById(R.id.play_icon)

    val featureImage: SimpleDraweeView = itemView.findViewById(R.id.feature_image)
}
