/*
 * Builds the RemoteViews for each custom notification layout, one enum constant per layout. The
 * two play-icon styles fill the text through bindTitleOnly or bindTitleAndDescription and hide the
 * play icon when no bitmap arrived; the collapsed one rounds the image's corners. The two styles
 * without a play icon set only the title and its colour, and leave the image view untouched when
 * there is no bitmap. Every style parses colours with Color.parseColor, which throws on a string
 * it cannot read.
 */
package get.awaaz.live.clevertap

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.RemoteViews
import get.awaaz.live.R
import get.awaaz.live.tracking.buildTwoColorText
import get.awaaz.live.tracking.dpToPx

enum class NotificationStyle {
    COLLAPSED {
        override fun buildViews(
            packageName: String,
            extras: Bundle,
            bitmap: Bitmap?,
            titleOnly: Boolean,
            titleColor: String,
            descriptionColor: String
        ): RemoteViews =
            RemoteViews(packageName, R.layout.notification_collapsed_thumbnail).apply {
                // titleOnly and !titleOnly cover every case, so exactly one binding runs.
                when {
                    titleOnly -> bindTitleOnly(
                        this,
                        extras["nt"] as String,
                        extras["nm"] as String,
                        titleColor,
                        descriptionColor
                    )

                    !titleOnly -> bindTitleAndDescription(
                        this,
                        extras["nt"] as String,
                        extras["nm"] as String,
                        titleColor,
                        descriptionColor
                    )
                }
                // roundCorners draws into a new bitmap, so the layout receives a copy with
                // transparent corners rather than the decoded image itself.
                bitmap?.let {
                    setImageViewBitmap(R.id.thumbnailCollapsed, roundCorners(it))
                } ?: setViewVisibility(R.id.playIcon, View.GONE)
            }
    },

    EXPANDED {
        override fun buildViews(
            packageName: String,
            extras: Bundle,
            bitmap: Bitmap?, titleOnly: Boolean, titleColor: String, descriptionColor: String
        ): RemoteViews =
            RemoteViews(packageName, R.layout.notification_expanded).apply {
                when {
                    titleOnly -> bindTitleOnly(
                        this,
                        extras["nt"] as String,
                        extras["nm"] as String,
                        titleColor,
                        descriptionColor
                    )

                    !titleOnly -> bindTitleAndDescription(
                        this,
                        extras["nt"] as String,
                        extras["nm"] as String,
                        titleColor,
                        descriptionColor
                    )
                }
                bitmap?.let {
                    // The expanded image is set as decoded, without rounding.
                    setImageViewBitmap(R.id.thumbnailExpanded, it)
                } ?: setViewVisibility(R.id.playIcon, View.GONE)
            }
    },

    WITHOUT_PLAY_ICON_COLLAPSED {
        override fun buildViews(
            packageName: String,
            extras: Bundle,
            bitmap: Bitmap?, titleOnly: Boolean, titleColor: String, descriptionColor: String
        ): RemoteViews =
            RemoteViews(packageName, R.layout.notification_without_play_collapsed).apply {

                // Only the title is bound, so description, descriptionColor and titleOnly have no
                // effect in this style.
                setTextViewText(R.id.title, extras["nt"] as String)
                setTextColor(R.id.title, Color.parseColor(titleColor))

                bitmap?.let {
                    setImageViewBitmap(R.id.thumbnailCollapsed, it)
                }
            }
    },

    WITHOUT_PLAY_ICON_EXPANDED {
        override fun buildViews(
            packageName: String,
            extras: Bundle,
            bitmap: Bitmap?, titleOnly: Boolean, titleColor: String, descriptionColor: String
        ): RemoteViews =
            RemoteViews(packageName, R.layout.notification_without_play_expanded).apply {

                // As in WITHOUT_PLAY_ICON_COLLAPSED, only the title text and title colour are
                // applied.
                setTextViewText(R.id.title, extras["nt"] as String)
                setTextColor(R.id.title, Color.parseColor(titleColor))

                bitmap?.let {
                    setImageViewBitmap(R.id.thumbnailExpanded, it)
                }
            }
    };

    // Builds the notification layout for this style
    abstract fun buildViews(
        packageName: String,
        extras: Bundle,
        bitmap: Bitmap?,
        titleOnly: Boolean,

      titleColor: String,

      descriptionColor: String
    ): RemoteViews

    // Helper functions for shared UI logic
    fun bindTitleAndDescription(
        remoteViews: RemoteViews,
        title: String,
        description: String,
        color: String,
        desColor: String
    ) {
        // Both text views stay visible, each in its own parsed colour; a value such as #474747
        // parses, while a string Color.parseColor does not know throws.
        remoteViews.setTextViewText(R.id.title, title)
        remoteViews.setTextViewText(R.id.description, description)

        remoteViews.setTextColor(R.id.title,Color.parseColor(color ))
        remoteViews.setTextColor(R.id.description,Color.parseColor(desColor ))

    }

    /**
     * Folds the description into the title view and hides the description view. For example, the
     * title Live and the description Tonight become the text "Live Tonight", and the range 0 to 4
     * is passed to buildTwoColorText as the title part.
     */
    fun bindTitleOnly(
        remoteViews: RemoteViews,
        title: String,
        description: String,

       color: String,

        desColor: String
    ) {
        // Use SpannableStringBuilder to add color to both title and description
        val spannableTitle =
            buildTitleSpan(title, " $description", color,desColor)
        remoteViews.setTextViewText(R.id.title, spannableTitle)
        remoteViews.setViewVisibility(R.id.description, View.GONE) // Hide description
    }

    private fun buildTitleSpan(
        title: String,
        description: String,
        titleColor: String,
        desColor: String
    ): SpannableStringBuilder {
        // Title keeps its own color, the appended description gets the second one
        return buildTwoColorText(title, description, 0, title.length, titleColor, desColor)
    }

    /**
     * Makes a new ARGB_8888 bitmap of the same size, whose alpha channel lets the corners be
     * transparent, and clears it. It then draws an opaque rounded rectangle with a radius of 40
     * passed through dpToPx, and draws the source over it.
     */
    fun roundCorners(bitmap: Bitmap): Bitmap {
        val output = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)

        val paint = Paint()
        val rect = Rect(0, 0, bitmap.width, bitmap.height)
        val rectF = RectF(rect)
        val roundPx = 40.dpToPx().toFloat()

        paint.isAntiAlias = true
        canvas.drawARGB(0, 0, 0, 0)
        paint.color = 0xff424242.toInt()
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint)

        // SRC_IN keeps source pixels only where the destination already has alpha, so the rounded
        // rectangle acts as a mask and everything outside it stays transparent.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmap, rect, rect, paint)

        return output
    }

}
