/*
 * Lists horoscope entries as rows with an image and a title. Every row opens the same news item,
 * narrowed to that entry's start time and name.
 */
package get.awaaz.live.views.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import get.awaaz.live.R
import get.awaaz.live.db.entity.HoroscopeEntity
import get.awaaz.live.db.entity.NewsItemEntity
import get.awaaz.live.images.displayImageWithFallback
import get.awaaz.live.views.helper.Navigator

/**
 * newsItem is shared by all rows and passed to each bind; only the horoscope entry changes from
 * one position to the next.
 */
class HoroscopeAdapter(private val mContext: Context, private val horoscopeList: List<HoroscopeEntity>, private val newsItem: NewsItemEntity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return horoscopeList.size
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, position: Int): RecyclerView.ViewHolder {
        // There is only one row kind, so the second argument is unused and every row uses the same
        // layout.
        val view = LayoutInflater.from(mContext).inflate(R.layout.horoscore_item, viewGroup, false)
        return HoroscopeViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as HoroscopeViewHolder).bind(mContext, horoscopeList[position], newsItem)
    }

    class HoroscopeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(context: Context, item: HoroscopeEntity, newsItem: NewsItemEntity) {
            // Views are looked up on each bind instead of being cached in the holder.
            val image = itemView.findViewById<SimpleDraweeView>(R.id.horoscopeImage)
            image.displayImageWithFallback(item.preview, item.original)

            val title = itemView.findViewById<TextView>(R.id.horoscopeTitle)
            title.text = item.name

            // The listener is reset on each bind so a recycled row opens the entry it now shows.
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    Navigator.openHoroscope(context, newsItem, item.startTime, item.name)
                }

            })
        }
    }

}
