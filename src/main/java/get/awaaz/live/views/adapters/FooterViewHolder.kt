/*
 * Holds a footer row and looks up its loading indicator once, when the holder is created.
 */
package get.awaaz.live.views.adapters

import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import get.awaaz.live.R

class FooterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val progressBar: ProgressBar = view.findViewById(R.id.footerLoader)
}
