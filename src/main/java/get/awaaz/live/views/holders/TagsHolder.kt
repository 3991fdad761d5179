package get.awaaz.live.views.holders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.ChipGroup
import get.awaaz.live.R

/**
 * The holder class which contains a group of tag chips and a title
 */

class TagsHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Keeps only the group; no chips are created by this holder.
     */
    val tagsGroup: ChipGroup = itemView.findViewById(R.id.tagsChip)
    val title: TextView = itemView.findViewById(R.id.tagCardTitle)
}
