package get.awaaz.live.tracking

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import get.awaaz.live.R
import get.awaaz.live.feed.NewsItem2

//set secondary button style
fun MaterialButton.outlineButton(){
    // Outline style: green text, stroke and ripple over a transparent tint, so only the border and
    // label show.
    setTextColor(ContextCompat.getColor(context,R.color.green))
    setStrokeColor(ColorStateList.valueOf(context.resources.getColor(R.color.green)))
    setBackgroundTintList(ColorStateList.valueOf(context.resources.getColor(android.R.color.transparent)))
    setRippleColor(ColorStateList.valueOf(context.resources.getColor(R.color.green)))
}

//set primary button style
fun MaterialButton.unElevatedButton(){
    // Filled style: green tint and stroke with white text, and a white ripple so it stays visible
    // on the green.
    setTextColor(ContextCompat.getColor(context,R.color.white))
    setStrokeColor(ColorStateList.valueOf(context.resources.getColor(R.color.green)))
    setBackgroundTintList(ColorStateList.valueOf(context.resources.getColor(R.color.green)))
    setRippleColor(ColorStateList.valueOf(context.resources.getColor(R.color.white)))
}

// set card view background color
fun MaterialCardView.fillColor(color :Int) = this.setCardBackgroundColor(color)

// set textview text color
fun TextView.setColor(color :Int) = this.setTextColor(color)

/**
 * Rebuilds this layout with one wrap-content TextView per category. An empty list leaves it empty.
 */
fun LinearLayout.addCategories(context: Context, categories: List<NewsItem2.Category2>) {

    // Clearing first keeps repeated calls from stacking duplicate category views.
    removeAllViews()
    categories.forEach {
        // Inflating with a null parent drops the root's XML layout params, so params are set
        // explicitly below.
        val itemView = LayoutInflater.from(context)
                .inflate(R.layout.category_text_view, null)

        val categoryTextView = itemView.findViewById<TextView>(R.id.news_category)
        val lp: LinearLayout.LayoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        // setMargins takes raw pixels, not dp, so the spacing changes with screen density.
        lp.setMargins(10,10,10,10)
        categoryTextView.setLayoutParams(lp)
        categoryTextView.text = it.fragments().news().name()

        addView(categoryTextView)
    }
}
