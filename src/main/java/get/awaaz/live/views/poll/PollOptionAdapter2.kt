/*
 * Lists a poll's options and turns each row from a tappable answer into a result bar once a vote
 * exists or the poll is closed. A tap stores the vote on the shared PollEntity, reports it to
 * PollListener and rebinds every row. Binding then reads the stored vote and selectedPosition to
 * pick each row's layout and to reveal the header's share layout on the chosen row.
 */
package get.awaaz.live.views.poll

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar
import get.awaaz.live.R
import get.awaaz.live.model.response.poll.PollEntity
import get.awaaz.live.tracking.AppUtils
import get.awaaz.live.views.PollListener

/**
 * mPollEntity is read for options and totals and is changed in place when the user votes.
 */
class PollOptionAdapter2(private val mHolder: PollHeaderHolder, private val mPollEntity: PollEntity, private val mSubmitVoteListener: PollListener): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // -1 while no option of this poll has been voted for
    private var selectedPosition:Int = -1

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(viewGroup.context).inflate(R.layout.poll_text, viewGroup, false)
        return OptionViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return mPollEntity.pollOptions.size
    }

    inner class  OptionViewHolder(view: View): RecyclerView.ViewHolder(view), View.OnClickListener {
        var title: TextView = view.findViewById(R.id.option_title)
        var prTitle: TextView = view.findViewById(R.id.pr_option_title)
        var percent: TextView = view.findViewById(R.id.vote_percent)
        var selectedImage: ImageView= view.findViewById(R.id.selected_option_img)
        var progress: RoundCornerProgressBar = view.findViewById(R.id.vote_percent_progress)
        var resultLayout: RelativeLayout = view.findViewById(R.id.result_layout)
        init {
            // Only the title listens, and it is hidden in results mode, so taps count only while a
            // row shows its plain answer.
            title.setOnClickListener(this)
        }

        override fun onClick(v: View) {
          // selectedPosition is never reset, so only the first tap on an open poll registers.
          if(selectedPosition == -1&&mPollEntity.isOpen) {
              selectedPosition = adapterPosition
              // The vote is stored on the entity before the listener runs, so rebinding treats the
              // poll as voted.
              val vote =   get.awaaz.live.feed.PollItem.MyVote("",1,mPollEntity.pollId,mPollEntity.pollOptions[selectedPosition].id)
              mPollEntity.myPollVote = vote
              mSubmitVoteListener.submitVote(mPollEntity,selectedPosition)
              // Rebinds every row so all of them switch to results, not just the tapped one.
              notifyDataSetChanged()

          }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val pollHolder = holder as OptionViewHolder

        // Recovers the chosen row from a vote already on the entity by matching option ids, so a
        // previously voted poll opens in results mode.
        if(mPollEntity.myPollVote != null ) {
            if (mPollEntity.pollOptions[holder.adapterPosition].id == mPollEntity.myPollVote!!.pollOptionId) {
                selectedPosition = holder.adapterPosition
            }
        }
        // A closed poll skips this branch and shows results even with no vote.
        if(mPollEntity.myPollVote == null && selectedPosition == -1 && mPollEntity.isOpen){
            pollHolder.title.text = mPollEntity.pollOptions[position].answerText
            pollHolder.title.visibility = View.VISIBLE
            pollHolder.resultLayout.visibility = View.GONE
            pollHolder.selectedImage.visibility = View.GONE
        }else{
            val percent:Double = AppUtils.calculatePercentage(mPollEntity.totalVotes,mPollEntity.pollOptions[position].totalVotes,selectedPosition == position,mPollEntity.isOpen,(mPollEntity.myPollVote != null))
            pollHolder.resultLayout.visibility = View.VISIBLE
            AppUtils.slideIn(pollHolder.resultLayout)
            pollHolder.progress.progress = percent.toFloat()
            pollHolder.percent.text = "${AppUtils.formatRating(percent)}%"
            pollHolder.prTitle.text = mPollEntity.pollOptions[position].answerText
            // The share layout belongs to the header, and nothing here hides it again, so it stays
            // shown after the chosen row is rebound.
            if(selectedPosition == position){
                AppUtils.slideIn(mHolder.shareLayout)
                mHolder.shareLayout.visibility = View.VISIBLE
                pollHolder.selectedImage.visibility = View.VISIBLE
            }else{
                pollHolder.selectedImage.visibility = View.GONE
            }
            pollHolder.title.visibility = View.GONE
        }
    }



}
