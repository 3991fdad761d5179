/*
 * Shows a list of polls followed by one footer row that holds a progress loader, using the same
 * text and image poll layouts as PollAdapter. When choosing the option grid width and the text
 * poll's share row, it reads the constructor's canVote flag instead of each poll's open state.
 * onLoadingChanged stores a loading flag that is read only when the footer is bound, so the loader
 * changes on the footer's next bind. Image polls get a PollOptionAdapter, which calls
 * applyLayoutManager here after a vote to reduce its grid to one column.
 */
package get.awaaz.live.views.poll

import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import get.awaaz.live.R
import get.awaaz.live.enums.PostLayout
import get.awaaz.live.model.response.poll.PollEntity
import get.awaaz.live.images.ImageLoader
import get.awaaz.live.views.PollListener

class PollListAdapter(
    private val context: Context,
    private val polls: List<PollEntity>,
    private val canVote: Boolean,
    private val submitVoteListener: PollListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), PollOptionAdapter.ResultLayoutListener {
    /**
     * Drives the footer loader: the loader is visible while this is true and gone while it is
     * false.
     */
    private var loading = false

    /**
     * Types 1, 2 and 3 build poll holders. Every other type builds the footer, both TYPE_FOOTER
     * and the -1 that getItemViewType returns for the lone row of an empty list.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var viewHolder: RecyclerView.ViewHolder? = null
        when (viewType) {
            1 -> {
                val pollView = LayoutInflater.from(context).inflate(R.layout.poll_radio_text, viewGroup, false)
                viewHolder = PollHeaderHolder(pollView)
            }
            2 -> {
                val pollView = LayoutInflater.from(context).inflate(R.layout.poll_radio_image, viewGroup, false)
                viewHolder = PollFeatureHeaderHolder(pollView)
            }
            3 -> {
                val pollView = LayoutInflater.from(context).inflate(R.layout.poll_radio_image, viewGroup, false)
                viewHolder = PollFeatureHeaderHolder(pollView)
            }
            else -> {
                val view = LayoutInflater.from(context).inflate(R.layout.layout_footer, viewGroup, false)
                viewHolder = FooterViewHolder(view)
            }
        }
        return viewHolder!!
    }

    private fun updateFooter(footer: FooterViewHolder) {
        if (loading) {
            footer.loader.visibility = View.VISIBLE
        } else {
            footer.loader.visibility = View.GONE
        }
    }

    private fun bindTextOptions(header: PollHeaderHolder, poll: PollEntity) {
        val optionAdapter = PollOptionAdapter2(header, poll, submitVoteListener)
        header.optionList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        header.optionList.adapter = optionAdapter
    }

    /**
     * Any holder that is not one of the two poll types is cast to FooterViewHolder. The cast holds
     * because onCreateViewHolder builds a footer for every other view type.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        if (viewHolder is PollHeaderHolder) {
            val header = viewHolder
            val poll = polls[i]
            if (poll.pollFeaturedImage != null) {
                header.featureImage.visibility = View.VISIBLE
                ImageLoader.displayImageWithFallback(
                    header.featureImage, poll.pollPreviewImage,
                    poll.pollFeaturedImage
                )
            } else {
                header.featureImage.visibility = View.GONE
            }
            header.question.setText(poll.pollQuestion)
            if (poll.pollDescription != null) {
                header.description.visibility = View.VISIBLE
                header.description.setText(poll.pollDescription)
            } else {
                header.description.visibility = View.GONE
            }
            // For text polls, the share row is hidden only when the user has not voted and canVote
            // is true. It shows once a vote exists, or whenever voting is off, whatever isOpen
            // says.
            if (poll.myPollVote == null && canVote) {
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
            bindTextOptions(header, polls[i])
        } else if (viewHolder is PollFeatureHeaderHolder) {
            if (polls[i].pollFeaturedImage != null) {
                viewHolder.featureImage.visibility = View.VISIBLE
                ImageLoader.displayImageWithFallback(
                    viewHolder.featureImage,
                    polls[i].pollPreviewImage, polls[i].pollFeaturedImage
                )
            } else {
                viewHolder.featureImage.visibility = View.GONE
            }
            val header = viewHolder
            header.question.setText(polls[i].pollQuestion)
            if (polls[i].pollDescription != null) {
                header.description.visibility = View.VISIBLE
                header.description.setText(polls[i].pollDescription)
            } else {
                header.description.visibility = View.GONE
            }
            // The image branch uses a different rule: it hides the share row when a vote exists on
            // an open poll and shows it otherwise.
            if (polls[i].myPollVote != null && polls[i].isOpen) {
                header.shareLayout.visibility = View.GONE
            } else {
                header.shareLayout.visibility = View.VISIBLE
            }
            val poll = polls[i]
            header.shareLayout.setOnClickListener { v ->
                submitVoteListener.sharePoll(
                    poll.pollId,
                    poll.pollQuestion, poll.isOpen
                )
            }
            bindImageOptions(header, polls[i])
        } else {
            updateFooter(viewHolder as FooterViewHolder)
        }
    }

    private fun bindImageOptions(header: PollFeatureHeaderHolder, entity: PollEntity) {
        // Two columns only while canVote is true and no vote exists; otherwise one column for
        // results.
        val col = if (entity.myPollVote == null && canVote) 2 else 1
        val layoutManager = GridLayoutManager(context, col, GridLayoutManager.VERTICAL, false)
        val optionAdapter = PollOptionAdapter(header, entity, this, layoutManager, header.optionList, submitVoteListener)
        header.optionList.layoutManager = layoutManager
        header.optionList.adapter = optionAdapter
    }

    /**
     * One row past the polls is kept for the footer, so an empty list still reports one item.
     */
    override fun getItemCount(): Int {
        return polls.size + 1
    }

    /**
     * Clearing the flag with position 0 posts a full refresh. Clearing it with a positive position
     * rebinds only that row, and does so at once. Setting the flag to true notifies nothing.
     */
    fun onLoadingChanged(position: Int, loading: Boolean) {
        this.loading = loading
        if (!loading && position == 0) {
            Handler().post {                //update the UI
                notifyDataSetChanged()
            }
        } else if (!loading && position > 0) {
            notifyItemChanged(position)
        }
    }

    /**
     * Example: with 3 polls, itemCount is 4. Position 3 lies past the list, is not 0 and is the
     * last row, so it gets TYPE_FOOTER. With no polls, position 0 gets -1, which
     * onCreateViewHolder still turns into a footer.
     */
    override fun getItemViewType(position: Int): Int {
        var type = -1
        if (polls.isEmpty() || position >= polls.size) {
            if (position != 0 && position == itemCount - 1) {
                type = TYPE_FOOTER
            }
        } else {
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
     * Called by PollOptionAdapter after a vote. It makes the option grid a single column.
     */
    override fun applyLayoutManager(recyclerView: RecyclerView, layoutManager: GridLayoutManager) {
        layoutManager.spanCount = 1
        recyclerView.layoutManager = layoutManager
    }

    private inner class FooterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val loader: ProgressBar = view.findViewById(R.id.footerLoader)
    }

    companion object {
        /**
         * Any type outside 1 to 3 already builds a footer, so this value only needs to differ from
         * those three.
         */
        private val TYPE_FOOTER = 4
    }
}
