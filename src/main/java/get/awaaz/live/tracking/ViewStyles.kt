package get.awaaz.live.tracking

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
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
        categoryTextView.text = it.fragments.category.name

        addView(categoryTextView)
    }
}

// The helpers below are what the screens and adapters import. The ones called both as
// button.styleOutlineButton() and as styleOutlineButton(button) are values of an extension function
// type, which Kotlin lets a caller invoke either way.

val styleOutlineButton: MaterialButton.() -> Unit = { outlineButton() }

val styleUnElevatedButton: MaterialButton.() -> Unit = { unElevatedButton() }

val addCategoryViews: LinearLayout.(Context, List<NewsItem2.Category2>) -> Unit =
    { context, categories -> addCategories(context, categories) }

fun setCardFillColor(card: MaterialCardView, color: Int) = card.fillColor(color)

fun setTextViewColor(textView: TextView, color: Int) = textView.setColor(color)

// Blocks touches on the whole window while something loads; enableUi lets them through again.
val disableUi: Activity.() -> Unit = {
    window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
}

val enableUi: Activity.() -> Unit = { window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) }

// Converts this many dp to pixels at the device's density.
fun Int.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

fun nullToEmpty(value: String?): String = value ?: ""

// The colour of the highlighted part (the location prefix) of a title: the app's accent
// (R.color.colorAccent); the callers pass no context to read it from.
private val HIGHLIGHT_COLOR = Color.parseColor("#EC1E24")

/**
 * Returns prefix followed by text, with the characters from start to end in the highlight colour.
 */
fun buildColoredText(prefix: String, text: String?, start: Int, end: Int): SpannableStringBuilder {
    val builder = SpannableStringBuilder(prefix)
    builder.append(text ?: "")
    builder.setSpan(ForegroundColorSpan(HIGHLIGHT_COLOR), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return builder
}

/**
 * Returns title followed by description: start to end in titleColor, the rest in desColor (both
 * colour strings such as "#FFFFFF").
 */
fun buildTwoColorText(
    title: String,
    description: String,
    start: Int,
    end: Int,
    titleColor: String,
    desColor: String
): SpannableStringBuilder {
    val builder = SpannableStringBuilder(title)
    builder.append(description)
    builder.setSpan(ForegroundColorSpan(Color.parseColor(titleColor)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    builder.setSpan(ForegroundColorSpan(Color.parseColor(desColor)), end, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return builder
}
