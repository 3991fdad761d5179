/*
 * Shows a list of categories, each row with an image and a name. Tapping a row hands EventTracker
 * a deep-link payload that carries only the row's position under the "Channel Tab" tab, not the
 * category itself.
 */
package get.awaaz.live.views.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import get.awaaz.live.R
import get.awaaz.live.db.entity.CategoryEntity
import get.awaaz.live.tracking.EventTracker
import get.awaaz.live.images.ImageLoader

class CategoryAdapter(
    private val mContext: Context,
    private val categories: ArrayList<CategoryEntity>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    class CategoryViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        fun bind(context: Context, item: CategoryEntity) {
            ImageLoader.displayImage(
                itemView.findViewById(R.id.categoryImage),
                item.url
            )
            itemView.findViewById<TextView>(R.id.title).text = item.categoryName
            // The listener is set again on each bind, and adapterPosition is read at tap time. A
            // tap on row 3 sends tab_position "3" as a quoted string inside the JSON, with an
            // empty extra string and a null last argument.
            itemView.setOnClickListener {
                EventTracker.openDeepLinksWithSource(context, "{\"tab\":{\"tab\":\"Channel Tab\",\"tab_position\":\"" + adapterPosition + "\"}}", "", null)
            }
        }
    }


    override fun getItemCount(): Int {
        return categories.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(mContext)
                .inflate(R.layout.fragment_category_item, parent, false)
        return CategoryViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CategoryViewHolder).bind(mContext, categories[position])
    }

}
