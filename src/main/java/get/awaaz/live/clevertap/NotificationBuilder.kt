/*
 * Turns a CleverTap push payload into a custom notification built from RemoteViews, or hands it
 * back to CleverTap's own renderer when the payload has no type extra or an unknown one.
 * showNotification reads the image URL and text colours, then picks a path by type: A and B use
 * the play-icon layouts, and C uses the layouts without a play icon. With an image URL, Fresco
 * decodes the image and a nested subscriber finishes from its result or failure callback. Without
 * a URL, the collapsed view is built at once with no image. Every path ends in postNotification,
 * which posts on the wzrk_cid channel.
 */
package get.awaaz.live.clevertap

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.clevertap.android.sdk.CTPushNotificationReceiver
import com.clevertap.android.sdk.CleverTapAPI
import com.facebook.common.executors.CallerThreadExecutor
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.DataSource
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.request.ImageRequest
import get.awaaz.live.R

/**
 * Holds no state: each call passes everything it needs as parameters, and the image callbacks keep
 * a reference to it only to reach its private build methods.
 */
class NotificationBuilder {
    fun showNotification(
        context: Context,
        packageName: String,
        extras: Bundle
    ) {
        // Extract common data
        val imageUrl: String? = extras["ico"] as String? ?: extras["wzrk_bp"] as String?

        // An empty colour counts as none sent, so the default applies.
        var titleColor: String = (extras["tc"] as String?)?.takeIf { it.isNotEmpty() } ?: "#474747"
        var descriptionColor: String = (extras["dc"] as String?)?.takeIf { it.isNotEmpty() } ?: "#474747"

        // Lets colours sent as "ff0000" parse as "#ff0000".
        if (titleColor.first() != '#') {
            titleColor = "#$titleColor"
        }

        if (descriptionColor.first() != '#') {
            descriptionColor = "#$descriptionColor"
        }

        // With no type extra, the payload goes to CleverTap's standard rendering and none of the
        // custom layouts are used.
        if (extras["type"] == null) {
            CleverTapAPI.createNotification(context, extras)
            return
        }
        // A and B both take the play-icon path and differ only in titleOnly, which folds the
        // description into the title line for A; C takes the layouts without a play icon. Each of
        // these branches needs wzrk_cid as a String, because the cast to non-null String throws
        // when it is missing.
        when (extras["type"] as String) {
            "A" -> {
                loadImageWithExpand(
                    context,
                    extras,
                    packageName,
                    imageUrl,
                    extras["wzrk_cid"] as String,
                    titleOnly = true,
                    titleColor,
                    descriptionColor
                )
            }

            "B" -> {
                loadImageWithExpand(
                    context,
                    extras,
                    packageName,
                    imageUrl,
                    extras["wzrk_cid"] as String,
                    titleOnly = false,
                    titleColor,
                    descriptionColor
                )
            }

            "C" -> {
                loadImageNoExpand(
                    context,
                    extras,
                    packageName,
                    imageUrl,
                    extras["wzrk_cid"] as String,
                    titleColor,
                    descriptionColor
                )
            }

            else -> {
                // Handle default notification or other types
                CleverTapAPI.createNotification(context, extras)
            }
        }
    }

    /**
     * Starts an asynchronous decode when there is a URL and returns at once, leaving
     * ImageCallbackWithExpand to post later; with no URL it posts immediately with no image and no
     * expanded view.
     */
    private fun loadImageWithExpand(
        context: Context,
        extras: Bundle,
        packageName: String,
        imageUrl: String?,
        channelId: String,
        titleOnly: Boolean,
        titleColor: String,
        descriptionColor: String
    ) {
        imageUrl?.let {
            val imageRequest = ImageRequest.fromUri(it)
            // CallerThreadExecutor runs the callback on whichever thread delivers the result, so
            // building and posting happen on that thread.
            Fresco.getImagePipeline().fetchDecodedImage(imageRequest, null).subscribe(
                ImageCallbackWithExpand(
                    it,
                    this,
                    it,
                    context,
                    packageName,
                    extras,
                    channelId,
                    titleOnly,
                    titleColor,
                    descriptionColor
                ),
                CallerThreadExecutor.getInstance()
            )
        } ?: run {
            buildWithPlayIcon(
                context,
                packageName,
                extras,
                null,
                channelId,
                titleOnly,
                false,
                titleColor,
                descriptionColor
            )
        }
    }

    /**
     * Follows the same flow as loadImageWithExpand but for type C; on the no-URL path, false means
     * only the collapsed view is posted.
     */
    private fun loadImageNoExpand(
        context: Context,
        extras: Bundle,
        packageName: String,
        imageUrl: String?,
        channelId: String,
        titleColor: String,
        descriptionColor: String
    ) {
        imageUrl?.let {
            val imageRequest = ImageRequest.fromUri(it)
            Fresco.getImagePipeline().fetchDecodedImage(imageRequest, null).subscribe(
                ImageCallbackNoExpand(
                    it,
                    this,
                    it,
                    context,
                    packageName,
                    extras,
                    channelId,
                    titleColor,
                    descriptionColor
                ),
                CallerThreadExecutor.getInstance()
            )
        } ?: run {
            buildWithoutPlayIcon(
                context,
                packageName,
                extras,
                null,
                channelId,
                false,
                titleColor,
                descriptionColor
            )
        }
    }

    /**
     * Here titleOnly decides only whether the expanded layout is attached, and both layouts are
     * built with titleOnly = false. For example, a loaded image with a non-blank URL passes true
     * and gets both views, while a failed fetch passes false and gets the collapsed view only.
     */
    private fun buildWithoutPlayIcon(
        context: Context,
        packageName: String,
        extras: Bundle,
        bitmap: Bitmap?,
        channelId: String,
        titleOnly: Boolean,
        titleColor: String,
        descriptionColor: String
    ) {
        postNotification(
            context,
            extras,
            NotificationStyle.WITHOUT_PLAY_ICON_COLLAPSED.buildViews(
                packageName,
                extras,
                bitmap,
                titleOnly = false,
                titleColor,
                descriptionColor
            ),
            if (titleOnly) NotificationStyle.WITHOUT_PLAY_ICON_EXPANDED.buildViews(
                packageName,
                extras,
                bitmap,
                titleOnly = false,
                titleColor,

                descriptionColor,

                ) else null,

            channelId
        )
    }

    /**
     * titleOnly reaches both layouts and picks single-line or title-plus-description text, while
     * showBigStyle alone decides whether the expanded layout exists; each layout built with a null
     * bitmap hides its play icon.
     */
    private fun buildWithPlayIcon(
        context: Context,
        packageName: String,
        extras: Bundle,
        bitmap: Bitmap?,
        channelId: String,
        titleOnly: Boolean,
        showBigStyle: Boolean,
        titleColor: String,
        descriptionColor: String
    ) {
        postNotification(
            context,
            extras,
            NotificationStyle.COLLAPSED.buildViews(
                packageName,
                extras,
                bitmap,
                titleOnly,
                titleColor,
                descriptionColor
            ),
            if (showBigStyle) NotificationStyle.EXPANDED.buildViews(
                packageName,
                extras,
                bitmap,
                titleOnly,
                titleColor,
                descriptionColor
            ) else null,
            channelId
        )
    }

    /**
     * nt and nm must both be Strings, because each is cast to non-null String before the custom
     * views are attached.
     */
    private fun postNotification(
        context: Context,
        extras: Bundle,
        notificationLayout: RemoteViews,
        notificationLayoutExpanded: RemoteViews?,
        channelId: String
    ) {
        val builder = NotificationCompat.Builder(context, channelId).apply {
            setContentTitle(extras["nt"] as String)
            setContentText(extras["nm"] as String)

            setSmallIcon(R.drawable.ic_stat_onesignal_default)
            setColor(ContextCompat.getColor(context, R.color.colorAccent))
            setContentIntent(createPendingIntent(context, extras))
            setAutoCancel(true)
            // Priority matters only below Android 8; from Android 8 on, the importance of the
            // wzrk_cid channel decides.
            setPriority(NotificationCompat.PRIORITY_MAX)

            setCustomContentView(notificationLayout)
            setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            notificationLayoutExpanded?.let { setCustomBigContentView(it) }
        }

        // Math.random() * 100, truncated, gives an id from 0 to 99, so posts usually add a new
        // notification, and two posts that draw the same id replace each other.
        val notificationId = (Math.random() * 100).toInt()
        NotificationManagerCompat.from(context).notify(notificationId, builder.build())
    }

    /**
     * A tap sends a broadcast to CleverTap's push receiver carrying the payload minus wzrk_acts.
     */
    private fun createPendingIntent(context: Context, extras: Bundle): PendingIntent {
        val intent = Intent(context, CTPushNotificationReceiver::class.java).putExtras(extras)
        intent.putExtras(extras)
        intent.removeExtra("wzrk_acts")
        intent.setFlags(603979776)
        // The request code is the current time in milliseconds truncated to Int, so pending
        // intents from separate posts normally differ, and FLAG_UPDATE_CURRENT does not overwrite
        // an earlier notification's extras.
        return PendingIntent.getBroadcast(
            context,
            System.currentTimeMillis().toInt(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * Carries every argument of the play-icon build across the asynchronous fetch. On success it
     * adds an expanded view when url is not blank; on failure it still posts the collapsed view,
     * with no image and no expanded view.
     */
    class ImageCallbackWithExpand(
        val url: String,
        private val builder: NotificationBuilder,
        imageUrl: String,
        private val context: Context,
        private val packageName: String,
        private val extras: Bundle,
        private val channelId: String,
        private val titleOnly: Boolean,
        private val titleColor: String,
        private val descriptionColor: String
    ) : BaseBitmapDataSubscriber() {
        /**
         * The notification is built and posted before this method returns, which matters because
         * Fresco may release the decoded bitmap once the callback ends.
         */
        override fun onNewResultImpl(bitmap: Bitmap?) {
            builder.buildWithPlayIcon(
                context,
                packageName,
                extras,
                bitmap,
                channelId,
                titleOnly,
                !url.isBlank(),
                titleColor,
                descriptionColor
            )
        }

        override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {
            builder.buildWithPlayIcon(
                context,
                packageName,
                extras,
                bitmap = null,
                channelId,
                titleOnly,
                false,
                titleColor,
                descriptionColor
            )
        }
    }

    /**
     * Type C counterpart of ImageCallbackWithExpand: the Boolean passed to buildWithoutPlayIcon
     * decides only whether the expanded layout is attached, and a failed fetch gives the collapsed
     * view alone.
     */
    class ImageCallbackNoExpand(
        val url: String,
        private val builder: NotificationBuilder,
        imageUrl: String,
        private val context: Context,
        private val packageName: String,
        private val extras: Bundle,
        private val channelId: String,
        private val titleColor: String,
        private val descriptionColor: String
    ) : BaseBitmapDataSubscriber() {
        override fun onNewResultImpl(bitmap: Bitmap?) {
            builder.buildWithoutPlayIcon(
                context,
                packageName,
                extras,
                bitmap,
                channelId,
                !url.isBlank(),
                titleColor,
                descriptionColor
            )
        }

        override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {
            builder.buildWithoutPlayIcon(
                context,
                packageName,
                extras,
                bitmap = null,
                channelId,
                false,
                titleColor,
                descriptionColor
            )
        }
    }

}
