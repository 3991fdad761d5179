/*
 * Shows one image poll's options in a grid and switches them from voting cells to result cells
 * once a vote exists. Each bind first recovers the selected position from the poll's stored vote.
 * It then either shows the option's title and image for voting, or shows its vote percentage, a
 * progress bar and a tick on the chosen option. A click records the choice on the shared
 * PollEntity and asks the host adapter, through ResultLayoutListener, to change the grid layout.
 * It then passes the vote to PollListener and rebinds every option.
 */
package get.awaaz.live.views.poll

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar
import com.facebook.drawee.view.SimpleDraweeView
import get.awaaz.live.R
import get.awaaz.live.feed.PollItem
import get.awaaz.live.model.response.poll.PollEntity
import get.awaaz.live.images.ImageLoader
import get.awaaz.live.tracking.AppUtils
import get.awaaz.live.views.PollListener

class PollOptionAdapter(
    private val holder: PollFeatureHeaderHolder,
    private val poll: PollEntity, private val resultLayoutListener: ResultLayoutListener,
    private val layoutManager: GridLayoutManager, private val recyclerView: RecyclerView,
    private val submitVoteListener: PollListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Adapter position of the chosen option, or -1 while nothing is chosen. Once it is set, clicks
     * are ignored and every bind shows results.
     */
    private var selectedPosition = -1

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.poll_image, viewGroup, false)
        return OptionViewHolder(view)
    }

    override fun getItemCount(): Int {
        return poll.pollOptions.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        val optionHolder = viewHolder as OptionViewHolder
        // Matching the stored vote's option id lets a poll voted on earlier show its selection on
        // a freshly built adapter.
        if (poll.myPollVote != null) {
            val option = poll.pollOptions[viewHolder.getAdapterPosition()]
            if (option.id == poll.myPollVote!!.pollOptionId) {
                selectedPosition = viewHolder.getAdapterPosition()
            }
        }
        // Voting cells appear only when there is no vote, no selection and the poll is open. A
        // closed poll shows results even without a vote.
        if (poll.myPollVote == null && selectedPosition == -1 && poll.isOpen) {
            optionHolder.optionTitle.setText(poll.pollOptions[i].answerText)
            ImageLoader.displayImage(optionHolder.optionImage, poll.pollOptions[i].image)
        } else {
            // The same percentage feeds both the progress bar and the label, which is formatted
            // and given a percent sign.
            val percent = AppUtils.calculatePercentage(
                poll.totalVotes,
                poll.pollOptions[i].totalVotes,
                selectedPosition == i, poll.isOpen, poll.myPollVote != null
            )
            optionHolder.resultLayout.visibility = View.VISIBLE
            AppUtils.slideIn(optionHolder.resultLayout)
            optionHolder.votePercentProgress.progress = percent.toFloat()
            optionHolder.votePercent.text = AppUtils.formatRating(percent) + "%"
            // The chosen row also slides in the header's share row, which the host adapter may
            // have hidden.
            if (selectedPosition == i) {
                AppUtils.slideIn(holder.shareLayout)
                holder.shareLayout.visibility = View.VISIBLE
                optionHolder.selectedImage.visibility = View.VISIBLE
            } else {
                optionHolder.selectedImage.visibility = View.GONE
            }
            ImageLoader.displayImage(optionHolder.optImage, poll.pollOptions[i].image)
            optionHolder.prOptionTitle.text = poll.pollOptions[i].answerText
            // Hiding parent_layout removes the voting view, so only the result view remains in
            // this cell.
            optionHolder.parentLayout.visibility = View.GONE
        }
    }

    inner class OptionViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
        var optionTitle: TextView
        var prOptionTitle: TextView
        var optionImage: SimpleDraweeView
        var votePercent: TextView
        var selectedImage: ImageView
        var optImage: SimpleDraweeView
        var votePercentProgress: RoundCornerProgressBar
        var resultLayout: RelativeLayout
        var parentLayout: LinearLayout

        init {
            parentLayout = view.findViewById(R.id.parent_layout)
            optionTitle = view.findViewById(R.id.option_title)
            prOptionTitle = view.findViewById(R.id.pr_option_title)
            votePercent = view.findViewById(R.id.vote_percent)
            selectedImage = view.findViewById(R.id.selected_option_img)
            optionImage = view.findViewById(R.id.option_image)
            optImage = view.findViewById(R.id.opt_img)
            votePercentProgress = view.findViewById(R.id.vote_percent_progress)
            resultLayout = view.findViewById(R.id.result_layout)
            view.setOnClickListener(this)
        }

        /**
         * Acts only on the first click on an open poll. myPollVote and selectedPosition are set
         * before notifyDataSetChanged, so the rebinds take the result branch.
         */
        override fun onClick(v: View) {
            if (selectedPosition == -1 && poll.isOpen) {
                selectedPosition = adapterPosition
                // The vote carries the clicked option's id, which onBindViewHolder later matches
                // against pollOptionId.
                val vote = PollItem.MyVote("", 1, poll.pollId, poll.pollOptions[selectedPosition].id)
                poll.myPollVote = vote
                resultLayoutListener.applyLayoutManager(recyclerView, layoutManager)
                submitVoteListener.submitVote(poll, selectedPosition)
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Implemented by the list adapters that host this grid. They receive its RecyclerView and
     * layout manager so they can change the column count.
     */
    interface ResultLayoutListener {
        fun applyLayoutManager(recyclerView: RecyclerView, layoutManager: GridLayoutManager)
    }
}
