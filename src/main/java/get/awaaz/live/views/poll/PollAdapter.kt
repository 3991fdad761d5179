/*
 * Binds a list of polls into a RecyclerView and gives each poll one of two layouts: a text layout
 * whose options sit in a vertical list, or an image layout whose options sit in a grid.
 * getItemViewType maps each poll's question type to a view type, and onCreateViewHolder inflates
 * the matching layout. onBindViewHolder fills in the question, description, image and share row,
 * then hands the options to a nested option adapter. For image polls, the nested PollOptionAdapter
 * calls back into applyLayoutManager after a vote. The polls list is the caller's own mutable
 * list, and setPolls rewrites it in place.
 */
package get.awaaz.live.views.poll

import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import get.awaaz.live.R
import get.awaaz.live.enums.PostLayout
import get.awaaz.live.model.response.poll.PollEntity
import get.awaaz.live.images.ImageLoader
import get.awaaz.live.views.PollListener

class PollAdapter(private val context: Context, private val polls: MutableList<PollEntity>, private val submitVoteListener: PollListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), PollOptionAdapter.ResultLayoutListener {

    /**
     * View type 1 gets the text layout. Types 2 and 3 and any other value, including the -1
     * returned for out-of-range positions, get the image layout with a PollFeatureHeaderHolder.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        var viewHolder: RecyclerView.ViewHolder? = null
        when (i) {
            1 -> {
                val view = LayoutInflater.from(context).inflate(R.layout.poll_radio_text, viewGroup, false)
                viewHolder = PollHeaderHolder(view)
            }
            2 -> {
                val view = LayoutInflater.from(context).inflate(R.layout.poll_radio_image, viewGroup, false)
                viewHolder = PollFeatureHeaderHolder(view)
            }
            3 -> {
                val view = LayoutInflater.from(context).inflate(R.layout.poll_radio_image, viewGroup, false)
                viewHolder = PollFeatureHeaderHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(context).inflate(R.layout.poll_radio_image, viewGroup, false)
                viewHolder = PollFeatureHeaderHolder(view)
            }
        }

        // Every branch of the when assigns a holder, so this assertion cannot fail.
        return viewHolder!!
    }

    /**
     * Posting through a Handler runs notifyDataSetChanged on a later pass of the calling thread's
     * Looper, not inside the current call. RecyclerView rejects change notifications made while it
     * is computing a layout or scrolling.
     */
    fun refresh() {
        Handler().post { notifyDataSetChanged() }
    }

    private fun bindTextOptions(header: PollHeaderHolder, entity: PollEntity) {
        // The option list is set up on every bind of a holder, with a new adapter and layout
        // manager for the bound poll.
        val adapter = PollOptionAdapter2(header, entity, submitVoteListener)
        header.optionList.setLayoutManager(LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false))
        header.optionList.setAdapter(adapter)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        val poll = polls[i]
        if (viewHolder is PollHeaderHolder) {
            val header = viewHolder
            header.question.text = poll.pollQuestion
            // Visibility is set in both branches because recycled holders keep the state of the
            // poll they showed before.
            if (poll.pollFeaturedImage != null) {
                header.featureImage.visibility = View.VISIBLE
                ImageLoader.displayImageWithFallback(header.featureImage, poll.pollPreviewImage, poll.pollFeaturedImage)
            } else {
                header.featureImage.visibility = View.GONE
            }
            if (poll.pollDescription != null) {
                header.description.visibility = View.VISIBLE
                header.description.setText(poll.pollDescription)
            } else header.description.visibility = View.GONE
            // The share row is hidden only while the user has a vote on a poll that is still open.
            // A closed poll, or an open poll without a vote, shows it.
            if (poll.myPollVote != null && poll.isOpen) {
                header.shareLayout.visibility = View.GONE
            } else {
                header.shareLayout.visibility = View.VISIBLE
            }
            // The lambda captures this bind's poll, so rebinding the holder replaces it with the
            // new poll's id, question and open flag.
            header.shareLayout.setOnClickListener { vie -> submitVoteListener.sharePoll(poll.pollId, poll.pollQuestion, poll.isOpen) }
            bindTextOptions(header, poll)
        } else if (viewHolder is PollFeatureHeaderHolder) {
            val header = viewHolder
            ImageLoader.displayImageWithFallback(
                header.featureImage, poll.pollPreviewImage,
                poll.pollFeaturedImage
            )
            header.question.setText(poll.pollQuestion)
            if (poll.pollDescription != null) {
                header.description.visibility = View.VISIBLE
                header.description.setText(poll.pollDescription)
            } else {
                header.description.visibility = View.GONE
            }

            if (poll.myPollVote != null && poll.isOpen) {
                header.shareLayout.visibility = View.GONE
            } else {
                header.shareLayout.visibility = View.VISIBLE
            }
            header.shareLayout.setOnClickListener { v ->
                submitVoteListener.sharePoll(
                    poll.pollId,
                    poll.pollQuestion, poll.isOpen
                )
            }
            bindImageOptions(header, poll)
        }
    }

    private fun bindImageOptions(
        header: PollFeatureHeaderHolder,
        entity: PollEntity
    ) {
        // Two columns while the user can still vote, that is no vote yet and the poll is open. One
        // column once a vote exists or the poll is closed.
        val col = if (entity.myPollVote == null && entity.isOpen) 2 else 1
        val layoutManager = GridLayoutManager(context, col, GridLayoutManager.VERTICAL, false)
        // This adapter goes in as the ResultLayoutListener together with this grid's layout
        // manager and RecyclerView, so the option adapter can narrow this grid after a vote.
        val optionAdapter = PollOptionAdapter(header, entity, this, layoutManager, header.optionList, submitVoteListener)
        header.optionList.setLayoutManager(layoutManager)
        header.optionList.setAdapter(optionAdapter)
    }

    override fun getItemCount(): Int = polls.size

    /**
     * Clears and refills the list given to the constructor, so the caller sees the new contents
     * too.
     */
    fun setPolls(newPolls: List<PollEntity>) {
        polls.clear()
        polls.addAll(newPolls)
        Handler().post { this.notifyDataSetChanged() }
    }

    /**
     * SIMPLE gives 1, WITH_IMAGES gives 2, and any other or null type gives 3. A position outside
     * the list, such as position 5 of a five-poll list, gives -1.
     */
    override fun getItemViewType(position: Int): Int {
        var type = -1
        if (polls.size > 0 && position < polls.size) {
            val layout = polls[position].pollQuestionType
            if (layout != null) {
                when (layout) {
                    PostLayout.SIMPLE -> type = 1
                    PostLayout.WITH_IMAGES -> type = 2
                    else -> type = 3
                }
            } else {
                type = 3
            }
        }
        return type
    }

    /**
     * Setting spanCount to 1 and reassigning the manager lays the option grid out as a single
     * column of result rows.
     */
    override fun applyLayoutManager(recyclerView: RecyclerView, layoutManager: GridLayoutManager) {
        layoutManager.spanCount = 1
        recyclerView.layoutManager = layoutManager
    }
}
