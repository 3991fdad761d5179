/*
 * Shows onboarding categories as tappable rows with an image, the name and a tick icon that
 * reflects isFollowing. Rows are inflated from follow_item_onboarding, and each bind wires the
 * whole row, not a single button, to itemClick with that row's entity. The icon changes only after
 * the caller updates the entity and the row is bound again.
 */
package get.awaaz.live.views.adapters2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import get.awaaz.live.R
import get.awaaz.live.db.entity.CategoryEntity
import get.awaaz.live.images.ImageLoader

class OnboardingCategoryAdapter(private val mContext: Context, private val items: ArrayList<CategoryEntity>, private val itemClick: (CategoryEntity) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    class OnboardingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(
            context: Context,
            category: CategoryEntity,
            itemClick: (CategoryEntity) -> Unit
        ) {
            ImageLoader.displayImage(
                itemView.findViewById(R.id.categoryImage),
                category.url
            )
            itemView.findViewById<TextView>(R.id.categoryTitle).text = category.categoryName
            // Each branch sets an icon, so a reused row never keeps the previous category's tick.
            if (category.isFollowing) {
                itemView.findViewById<ImageView>(R.id.followImg).setImageResource(R.drawable.ic_follow_tick)
            } else {
                itemView.findViewById<ImageView>(R.id.followImg).setImageResource(R.drawable.ic_unfollow_tick)
            }
            itemView.setOnClickListener { itemClick(category) }

        }

    }

    override fun getItemCount() = items.count()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = OnboardingViewHolder(LayoutInflater.from(mContext).inflate(R.layout.follow_item_onboarding,parent,false))

    /**
     * The cast holds because onCreateViewHolder only creates OnboardingViewHolder. The position
     * must be within the count that getItemCount reported.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        (holder as OnboardingViewHolder).bind(mContext,items[position],itemClick)
    }
}
