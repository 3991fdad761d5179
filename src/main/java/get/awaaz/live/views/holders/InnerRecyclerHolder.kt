/*
 * Holds a row made of a title and a nested RecyclerView, both found once when the holder is built.
 */
package get.awaaz.live.views.holders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import get.awaaz.live.R

class InnerRecyclerHolder(itemView: View):RecyclerView.ViewHolder(itemView) {
    val innerRecyclerView: RecyclerView = itemView.findViewById(R.id.inner_recyclerView)
    val title: TextView = itemView.findViewById(R.id.title_carousel)
}
