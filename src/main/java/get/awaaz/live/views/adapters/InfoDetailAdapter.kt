package get.awaaz.live.views.adapters

import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import get.awaaz.live.CityInfoDetailsQuery
import get.awaaz.live.R
import get.awaaz.live.db.format.DateFormatter

/**
 * Adapter for a list of CityInfoDetailsQuery.Node items followed by a loading footer
 *
 * @param [mInfoList] is Array List of info items
 */
class InfoDetailAdapter(

    // List of info items
    private val mInfoList: ArrayList<CityInfoDetailsQuery.Node>,

    // Whether to show the relative update time;
    // if false the updatedAt view is hidden
    private val showRelativeTime: Boolean,

    private val itemClick: (id: Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read only at bind time. The footer holder picks up a change when setFooterVisible's refresh
     * rebinds it.
     */
    private var showFooter = false

    companion object {
        private const val TYPE_FOOTER = 1
        private const val TYPE_CELL = 2
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        // Any view type other than TYPE_CELL gets the footer layout.
        return if (viewType!= TYPE_CELL) {
            val view = inflater.inflate(R.layout.layout_footer, viewGroup, false)
            FooterViewHolder(view)
        } else {
            val view = inflater.inflate(R.layout.info_cell_detail, viewGroup, false)
            InfoViewHolder(view)
        }
    }

    // number of items present in the list, plus the footer
    override fun getItemCount(): Int {
        // An empty list shows no footer at all, so the loader cannot appear until items exist,
        // even if showFooter is true.
        return if (mInfoList.isEmpty()) {
            0
        } else {
            mInfoList.size + 1
        }
    }

    // used to bind an info item or the footer in the specific view
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Cells fill positions 0 to size-1, so position can index mInfoList directly.
        if (holder is InfoViewHolder) {
            // getting info item of specified position
            val info = mInfoList[position]
            holder.bind(info, itemClick)
        } else if (holder is FooterViewHolder) {
            holder.bind(showFooter)
        }
    }

    fun setFooterVisible(visible:Boolean) {
        showFooter = visible

        // The full refresh is posted to a later message. RecyclerView throws if it is notified
        // while computing layout or scrolling.
        Handler().post {
            notifyDataSetChanged()
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The last position is the footer and every other position is a cell. With 3 items,
        // itemCount is 4: positions 0 to 2 are cells and 3 is the footer.
        return if (position == 0 || position != itemCount - 1) TYPE_CELL else TYPE_FOOTER
    }

    /**
     * ViewHolder class
     *
     * @param [itemView] to provide a reference to the views for each data item
     */
    inner class InfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * bind [info] to view using [itemView]
         *
         * @param [info] to be used in particular view
         */
        fun bind(info: CityInfoDetailsQuery.Node, itemClick: (id: Int) -> Unit) {
            val html = info.postText

            val webView = itemView.findViewById<WebView>(R.id.webView)
            // With a null base URL, relative links in the post HTML have nothing to resolve
            // against. The page is reloaded on every bind.
            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null)

            // showRelativeTime is fixed for the adapter, so a reused holder never needs updatedAt
            // made visible again.
            if (showRelativeTime) {
                // getting relative time and updating that in views
                itemView.findViewById<TextView>(R.id.updatedAt).text = DateFormatter.getRelativeTime(info.updatedAt)
            } else {
                // hiding updatedAt view if showRelativeTime is false
                itemView.findViewById<TextView>(R.id.updatedAt).visibility = View.GONE
            }

            // Set on every bind, so a recycled row reports the id of the item it now shows.
            itemView.setOnClickListener {
                itemClick(info.id)
            }

        }
    }

    class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(show:Boolean) {

            val progress = itemView.findViewById<ProgressBar>(R.id.footerLoader)
            progress.visibility = if(show) View.VISIBLE else View.GONE

        }

    }
}
