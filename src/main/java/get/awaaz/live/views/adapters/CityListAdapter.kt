/*
 * Shows one scrolling list made of three row kinds: a city row for each entry of mCities, then a
 * single header row, then a row for each reporter. getItemViewType maps a position to type 0, 1 or
 * 2. onCreateViewHolder inflates the layout and holder for that type, and onBindViewHolder fills
 * the holder by checking its class. Tapping a city records the selection and opens that city, and
 * tapping a reporter opens that reporter.
 */
package get.awaaz.live.views.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import get.awaaz.live.CityQuery
import get.awaaz.live.R
import get.awaaz.live.ReporterQuery
import get.awaaz.live.analytics.EventTracker
import get.awaaz.live.images.displayImageWithFallback
import get.awaaz.live.views.helper.Navigator

class CityListAdapter(val mContext: Context, private val mCities: List<CityQuery.City>, private val mReporters: List<ReporterQuery.ReporterNode>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(mContext)
        var viewHolder: RecyclerView.ViewHolder
        when (i) {
            0 -> {
                val v1 = inflater.inflate(R.layout.city_list_item, viewGroup, false)
                viewHolder = CityViewHolder(v1)
            }
            1   -> {
                val v2 = inflater.inflate(R.layout.reporter_header, viewGroup, false)
                viewHolder = HeaderViewHolder(v2)
            }
            else-> {
                val v3 = inflater.inflate(R.layout.reporters, viewGroup, false)
                viewHolder = ReporterViewHolder(v3)
            }
        }

        return viewHolder
    }

    override fun getItemCount(): Int {
        // The extra row is the header, so 3 cities and 2 reporters give 6 rows.
        return mCities.size + mReporters.size + 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        if (holder is CityViewHolder) {
            val city = mCities[i].fragments().city()
            holder.title.text = city.name
            holder.image.displayImageWithFallback(city.thumbnails.preview, city.thumbnails.original)

        }
        else if (holder is ReporterViewHolder){
            // Skip the city rows and the header row
            val position = i-1-mCities.size
            val reporter = mReporters[position].fragments.reporter

            // The !! makes a null reporter name throw, so every reporter shown here must carry a
            // name.
            holder.title.text = mReporters[position].fragments.reporter.name()!!.trim()

            holder.image.displayImageWithFallback(reporter.images().preview(), reporter.images().original())

            // A new listener replaces the old one on each bind, so a recycled row opens the
            // reporter it now shows.
            holder.itemView.setOnClickListener(object : View.OnClickListener{
                override fun onClick(view: View?) {
                    Navigator.openReporterFromData(mContext, reporter)
                }

            })

        }
        else if (holder is HeaderViewHolder){
            holder.header.text = mContext.resources.getString(R.string.top_reporters)
        }
    }

    // Cities come first, then the reporters header, then the reporters
    override fun getItemViewType(position: Int): Int {
        // With no cities this range is empty, so position 0 becomes the header.
        return if (position in 0..(mCities.size - 1)) {
            0
        } else if (position == mCities.size){
            1
        }
        else{
            2
        }
    }

    /**
     * This holder is inner so its click handler can read mCities and mContext.
     */
    inner class CityViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener
    {
        val image: SimpleDraweeView = view.findViewById(R.id.city_image)
        val title: TextView = view.findViewById(R.id.city_title)

        init {
            view.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // adapterPosition is read at click time, so the city matches the row's current
            // position rather than the position it had when created.
            val city = mCities[adapterPosition].fragments().city()
            EventTracker.instance.trackCitySelected(mContext, city)
            Navigator.openCityFromEntity(mContext, city, null)
        }

    }

    class ReporterViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val image: SimpleDraweeView = itemView.findViewById(R.id.circle_news_image)
        val title: TextView = itemView.findViewById(R.id.circularViewTitle)
    }

    class HeaderViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val header: TextView = itemView.findViewById(R.id.reporterHeader)
    }
}
