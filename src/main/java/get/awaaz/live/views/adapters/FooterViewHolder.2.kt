package get.awaaz.live.views.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Plain holder for the footer row; the adapter sets its loader.
 */
class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
