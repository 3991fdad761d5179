/*
 * Lists cities as selectable cards, with one extra plain-text row after the last city. The chosen
 * row is kept by position in selectedPosition. A click stores that position, reports the city
 * through itemClick and rebinds every row, so bind can highlight the new choice and clear the old
 * one.
 */
package get.awaaz.live.views.location

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import get.awaaz.live.CityQuery
import get.awaaz.live.R
import get.awaaz.live.feed.City
import get.awaaz.live.tracking.setCardFillColor
import get.awaaz.live.tracking.setTextViewColor
import kotlinx.android.synthetic.main.city_text_view.view.*

class CityAdapter(
    private val mContext: Context,
    private val mCities: List<CityQuery.City>,
    private val itemClick: (City) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // -1 matches no row, so every card starts unhighlighted.
    private var selectedPosition = -1

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        if (viewType != 1) {
            val view = LayoutInflater.from(mContext).inflate(R.layout.textview, viewGroup, false)
            return EmptyViewHolder(view)
        } else {
            val view = LayoutInflater.from(mContext).inflate(R.layout.city_text_view, viewGroup, false)
            return CityViewHolder(view)
        }
    }

    override fun getItemCount(): Int {
        // The extra row is the last position, which getItemViewType marks as type 2, so three
        // cities give four rows.
        return mCities.size + 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CityViewHolder) {
            // Only type-1 rows are CityViewHolders, and those sit at positions below mCities.size.
            val city = mCities[position].fragments().city()
            holder.bind(city, itemClick)
        } else if (holder is EmptyViewHolder) {
            holder.bindEmpty()
        }
    }

    // One extra row after the cities uses the plain text layout
    override fun getItemViewType(position: Int): Int {
        return if (position == mCities.size) 2 else 1
    }

    // An inner class so bind and its click listener can read and update the adapter's
    // selectedPosition and mContext.
    inner class CityViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(city: City, itemClick: (City) -> Unit) = with(itemView) {
            cityTitle.text = city.name

            // For example, after the third row is tapped selectedPosition is 2, so only that row
            // gets white text on an accent-colored card.
            val isCurrent = selectedPosition == layoutPosition
            if (isCurrent) {
                setTextViewColor(cityTitle, ContextCompat.getColor(mContext, R.color.white))
                setCardFillColor(card, ContextCompat.getColor(mContext, R.color.colorAccent))
            } else {
                setTextViewColor(cityTitle, ContextCompat.getColor(mContext, R.color.darkTextColor))
                setCardFillColor(card, ContextCompat.getColor(mContext, R.color.white))
            }

            setOnClickListener {
                selectedPosition = adapterPosition
                itemClick(city)

                // A full rebind is needed because the previously chosen row, wherever it is, must
                // lose its highlight.
                notifyDataSetChanged()
            }
        }
    }

    inner class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindEmpty() = with(itemView) {}
    }
}
