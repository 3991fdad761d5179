/*
 * Shows a list of reporters, each with a follow button, and after them a single footer row that
 * shows a spinner while more data loads. getItemCount and getItemViewType together put the footer
 * after the last reporter, and drop it when the list is empty. Any view type other than 1 gets the
 * footer layout. setLoading changes the shared loading flag and rebinds every row, which is how
 * the footer's spinner is shown or hidden.
 */
package get.awaaz.live.views.adapters2

import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import get.awaaz.live.R
import get.awaaz.live.feed.Reporter2
import get.awaaz.live.images.ImageLoader
import get.awaaz.live.tracking.styleOutlineButton
import get.awaaz.live.tracking.styleUnElevatedButton
import get.awaaz.live.views.adapters.FooterViewHolder
import kotlinx.android.synthetic.main.follow_item.view.*
import kotlinx.android.synthetic.main.layout_footer.view.*

class FollowAdapter(
    private val mContext: Context,
    private val mReporters: List<Reporter2>,
    private val itemClick: (Reporter2) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // Read only when the footer row is bound, and changed only through setLoading.
    private var loading = false

    override fun getItemCount(): Int {
        // An empty list gives no rows at all, not even a footer, while three reporters give four
        // rows.
        return if (mReporters.size == 0) 0 else mReporters.size + 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType != 1) {
            val view = LayoutInflater.from(mContext).inflate(R.layout.layout_footer, parent, false)
            return FooterViewHolder(view)
        } else {
            val view = LayoutInflater.from(mContext).inflate(R.layout.follow_item, parent, false)
            return FollowViewHolder(view)
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FollowViewHolder) {
            holder.bind(mContext, mReporters[position], itemClick)
        } else {
            if (loading) (holder as FooterViewHolder).itemView.apply {
                footerLoader.visibility = View.VISIBLE
            } else (holder as FooterViewHolder).itemView.apply {
                footerLoader.visibility = View.GONE
            }
        }
    }

    // The last row (after at least one reporter) is the loading footer
    override fun getItemViewType(position: Int): Int {
        // With three reporters itemCount is 4, so positions 0 to 2 get type 1 and position 3 gets
        // the footer type 2.
        return if (position == 0) 1
        else if (position == itemCount - 1) 2
        else 1
    }

    fun setLoading(isLoading: Boolean) {
        loading = isLoading
        // Posting delays notifyDataSetChanged until the current call has returned, running it on
        // the looper of the calling thread.
        Handler().post {
            notifyDataSetChanged()
        }
    }

    class FollowViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(context: Context, reporter: Reporter2, itemClick: (Reporter2) -> Unit) = with(itemView) {
            ImageLoader.displayImageWithFallback(categoryImage, reporter.images().preview(), reporter.images().original())
            categoryTitle.text = reporter.name()?.trim()


            // A null following value is treated the same as not following.
            if (reporter.following() == true) {
                followBtn.text = context.resources.getString(R.string.following)
                styleUnElevatedButton(followBtn)
            } else {
                followBtn.text = context.resources.getString(R.string.follow)
                styleOutlineButton(followBtn)
            }

            // The click only reports the reporter, and the button's text and style change only
            // when the row is bound again.
            followBtn.setOnClickListener { itemClick.invoke(reporter) }
        }
    }
}
