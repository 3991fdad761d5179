/*
 * Shows a city's info screen as a list: a weather card first, then one row for each category of
 * the first query result. Each category's showPreview flag picks its row type. Each category row
 * loads HTML into a WebView and shows a view-more button. The button passes the category's local
 * name, a preview flag and the category id to the itemClick callback. Only mInfoList[0] is ever
 * read, and later entries are ignored.
 */
package get.awaaz.live.views.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.button.MaterialButton
import get.awaaz.live.CityInfoQuery
import get.awaaz.live.R
import get.awaaz.live.db.format.DateFormatter
import get.awaaz.live.images.displayImage
import get.awaaz.live.tracking.AppUtils

/**
 * Both names refer to the same class.
 */
typealias InfoAdapter = WeatherAdapter

class WeatherAdapter(
    private val mCity: String,
    private val mInfoList: ArrayList<CityInfoQuery.Data>,
    private val itemClick: (String, Boolean, Int) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These are the row type values. onCreateViewHolder matches 1 and 2 and sends every other
     * value, including WEATHER_TYPE, to the weather layout.
     */
    companion object {
        const val WEATHER_TYPE = 3
        const val INFO_CELL_TYPE = 1
        const val INFO_CELL_PREVIEW = 2
    }

    private val BASE_URL by lazy {
        "https://static.example/images/weather-icons/"
    }

    override fun getItemCount(): Int {
        // The count is the categories plus the weather card, so 4 categories give 5 rows. An empty
        // list gives 0 rows, which keeps the other methods from reading mInfoList[0].
        return if (mInfoList.isNotEmpty()) return mInfoList[0].category.size + 1 else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder = when (viewType) {
            INFO_CELL_TYPE -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.info_cell, parent, false)
                InfoViewHolder(view)
            }
            INFO_CELL_PREVIEW -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.info_cell_preview, parent, false)
                PreviewViewHolder(view)
            }
            else -> {
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.weather_cell, parent, false)
                WeatherViewHolder(view)
            }
        }

        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Category rows are shifted by one for the weather card, so row 3 binds category 2.
        when (holder) {
            is InfoViewHolder -> holder.bind(mInfoList[0].category[position - 1], itemClick)
            is PreviewViewHolder -> holder.bind(mInfoList[0].category[position - 1], itemClick)
            is WeatherViewHolder -> holder.bind(mInfoList[0].weather, itemClick)
        }

    }

    // Position 0 is the weather card; the remaining rows are the categories
    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 -> WEATHER_TYPE
            // A category with showPreview false gets INFO_CELL_PREVIEW, and one with showPreview
            // true gets INFO_CELL_TYPE.
            !mInfoList[0].category[position - 1].showPreview -> INFO_CELL_PREVIEW
            else -> INFO_CELL_TYPE
        }
    }

    inner class InfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(
            info: CityInfoQuery.Category2,
            itemClick: (String, Boolean, Int) -> Unit
        ) {
            // This check agrees with the type routing, so a holder built for a showPreview
            // category fills its content here. The HTML comes from previewPost.
            if (info.showPreview) {
                val viewMore = itemView.findViewById<MaterialButton>(R.id.viewMoreButton)
                viewMore.visibility = View.VISIBLE
                val webView = itemView.findViewById<WebView>(R.id.webView)
                webView.loadDataWithBaseURL(
                    null,
                    info.previewPost?.postText,
                    "text/html",
                    "utf-8",
                    null
                )
                itemView.findViewById<MaterialButton>(R.id.viewMoreButton)
                    .setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            // true tells the callback that the row came from a showPreview
                            // category.
                            itemClick(info.localization.localName, true, info.id)
                        }
                    })

            }

        }
    }

    inner class PreviewViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(
            info: CityInfoQuery.Category2,
            itemClick: (String, Boolean, Int) -> Unit
        ) {
            // This mirrors InfoViewHolder for categories without showPreview, and the HTML comes
            // from the localization instead.
            if (!info.showPreview) {
                val viewMore = itemView.findViewById<MaterialButton>(R.id.viewMoreButton)
                viewMore.visibility = View.VISIBLE
                val webView = itemView.findViewById<WebView>(R.id.webView)
                webView.loadDataWithBaseURL(
                    null,
                    info.localization.previewHtml,
                    "text/html",
                    "utf-8",
                    null
                )
                itemView.findViewById<MaterialButton>(R.id.viewMoreButton)
                    .setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            // false marks a category without showPreview.
                            itemClick(info.localization.localName, false, info.id)
                        }
                    })

            }

        }
    }

    inner class WeatherViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(weather: CityInfoQuery.Weather?, itemClick: (String, Boolean, Int) -> Unit) {

            itemView.findViewById<TextView>(R.id.city).text = mCity
            // The date shown is today's, taken from the clock at bind time and not from the
            // weather data.
            itemView.findViewById<TextView>(R.id.date).text =
                DateFormatter.formatDayName(System.currentTimeMillis())
            // The backslash keeps Kotlin from reading $TEMPERATURE as a template, so the literal
            // placeholder in the string resource is replaced by the value.
            itemView.findViewById<TextView>(R.id.temperature).text =
                itemView.context.getString(R.string.temperature).replace(
                    "\$TEMPERATURE",
                    weather?.currentTemp.toString()
                )
            // The icon address is the base path plus the weather's icon name and a .png suffix.
            itemView.findViewById<SimpleDraweeView>(R.id.temperatureIcon)
                .displayImage(BASE_URL + weather?.icon + ".png")
            itemView.findViewById<TextView>(R.id.summary).text = weather?.summary

            itemView.findViewById<TextView>(R.id.maxTemperature).text =
                itemView.context.getString(R.string.max_temperature).replace(
                    "\$TEMPERATURE",
                    weather?.maxTemp.toString()
                )

            itemView.findViewById<TextView>(R.id.minTemperature).text =
                itemView.context.getString(R.string.min_temperature).replace(
                    "\$TEMPERATURE",
                    weather?.minTemp.toString()
                )

            // Humidity is set only when it is present. The value is scaled by 100 before
            // formatting, so 0.65 becomes 65.0.
            if (weather != null && weather.humidity != null) {
                val humid = weather.humidity?.times(100)
                itemView.findViewById<TextView>(R.id.humidity).text =
                    itemView.context.getString(R.string.humid_temperature).replace(
                        "\$TEMPERATURE",
                        AppUtils.formatRating(humid!!)
                    )
            }

        }

    }
}
