/*
 * Shows a list of categories, each with an image, its name and a follow button whose label and
 * style depend on isFollowing. onCreateViewHolder inflates follow_item rows, and onBindViewHolder
 * hands each row its entity, the adapter's context and the click callback. A tap on the button
 * only passes the entity to itemClick. The adapter never changes isFollowing itself, so the caller
 * must update the entity and notify the adapter before the button changes.
 */
package get.awaaz.live.views.adapters2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.button.MaterialButton
import get.awaaz.live.R
import get.awaaz.live.db.entity.CategoryEntity
import get.awaaz.live.images.ImageLoader
import get.awaaz.live.tracking.styleOutlineButton
import get.awaaz.live.tracking.styleUnElevatedButton

class CategoryAdapter(private val mContext: Context, private val items: ArrayList<CategoryEntity>, private val itemClick: (CategoryEntity) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(
            context: Context,
            category: CategoryEntity,
            itemClick: (CategoryEntity) -> Unit
        ) {
            val image = itemView.findViewById<SimpleDraweeView>(R.id.categoryImage)
            ImageLoader.displayImage(image,category.url)
            val title = itemView.findViewById<TextView>(R.id.categoryTitle)
            title.text = category.categoryName
            // Both branches set the text and the style, so a recycled row never keeps the look of
            // the category it showed before.
            if (category.isFollowing) {
                itemView.findViewById<MaterialButton>(R.id.followBtn).text = context.resources.getString(R.string.following)
                itemView.findViewById<MaterialButton>(R.id.followBtn).styleUnElevatedButton()
            } else {
                itemView.findViewById<MaterialButton>(R.id.followBtn).text = context.resources.getString(R.string.follow)
                itemView.findViewById<MaterialButton>(R.id.followBtn).styleOutlineButton()
            }
            // The listener is set again on every bind, so a reused row reports its current
            // category rather than an old one.
            itemView.findViewById<MaterialButton>(R.id.followBtn).setOnClickListener { itemClick(category) }

        }

    }

    override fun getItemCount() = items.count()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = CategoryViewHolder(LayoutInflater.from(mContext).inflate(R.layout.follow_item,parent,false))

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        (holder as CategoryViewHolder).bind(mContext,items[position],itemClick)
    }
}
