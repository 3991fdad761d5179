/*
 * Shows one row per state with its name and thumbnail, and reports the tapped state to a
 * StateSelectedListener. Each row holder registers itself as its click listener once, when it is
 * created. When clicked, it looks up the state at its current adapter position.
 */
package get.awaaz.live.views.location

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import get.awaaz.live.R
import get.awaaz.live.StateQuery
import get.awaaz.live.images.ImageLoader
import get.awaaz.live.views.StateSelectedListener

class StateAdapter(
    private val mContext: Context,
    private val mStates: List<StateQuery.StateItem>,
    private val mStateSelectedListener: StateSelectedListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * There is one row type and no extra row, so the StateViewHolder cast in onBindViewHolder
     * holds.
     */
    override fun getItemCount(): Int = mStates.size

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.adapter_state_chooser, viewGroup, false)
        return StateViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as StateViewHolder

        val state = mStates[position].fragments.state

        holder.titleView.text = state.name()
        ImageLoader.displayImage(holder.imageView, state.thumbnail())
    }


    inner class StateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        val titleView: TextView = itemView.findViewById(R.id.state_title_view)
        val imageView: SimpleDraweeView = itemView.findViewById(R.id.state_image_view)

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            mStates[adapterPosition].fragments.state.apply {
                // Sends the state's id and name with its language's ISO code and id. The !! calls
                // throw if the state has no language.
                mStateSelectedListener.onStateSelected(id(), name(), language()!!.isoCode(), language()!!.id())
            }
        }
    }
}
