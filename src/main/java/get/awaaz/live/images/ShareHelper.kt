/*
 * Builds the app's share intents. App links and story links go through the system chooser as plain
 * text, while WhatsApp gets either a chat opened by a link or an ACTION_SEND carrying an image
 * URI. Story shares build a bold WhatsApp-style caption plus a story link and pass it with the
 * thumbnail URL to ImageLoader.shareImage as ShareType.STORY. All link parts come from
 * ConfigProvider at call time.
 */
package get.awaaz.live.images

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.app.ShareCompat
import get.awaaz.live.R
import get.awaaz.live.analytics.EventTracker
import get.awaaz.live.config.ConfigProvider
import get.awaaz.live.db.entity.NewsItemEntity
import get.awaaz.live.feed.NewsItem2
import get.awaaz.live.views.helper.ToastUtils

object ShareHelper {
    @JvmField
    val instance = this


    fun shareApp(activity: Activity) {
        // The configured link text is appended directly after the string resource, with no
        // separator added here.
        val shareBody =
                activity.getString(R.string.share_action_bar) + ConfigProvider.getConfig().getLinkText()
        ShareCompat.IntentBuilder.from(activity)
                .also {
                    it.setText(shareBody)
                    it.setType("text/plain")
                    it.startChooser()
                }
    }

    /** Lets the user pick an app from the chooser list to share the news item link */
    fun shareNewsItem(context: Activity, id: Int) {
        val subject: String = "\n" + context.resources.getString(R.string.share_news_item)
        // The item id is appended directly to the configured story URL, so a configured value
        // ending in /story/ with id 42 gives /story/42; any separator must already be in the
        // configured value.
        val shareBody = subject + ConfigProvider.getConfig().getStoryShareUrl() + id
        ShareCompat.IntentBuilder.from(context)
                .also {
                    it.setText(shareBody)
                    it.setType("text/plain")
                    it.startChooser()
                }
    }

    /** Opens a WhatsApp chat with the configured contact number */
    fun openWhatsAppContact(context: Context) {
        try {
            val phoneNo = ConfigProvider.getConfig().getShareWhatsAppNumber()
            val text = context.getString(R.string.contact_us_message)
            // ACTION_VIEW on a web link lets the WhatsApp app or a browser handle it; no handler,
            // or any other exception, ends in the error toast.
            Intent(Intent.ACTION_VIEW).also {
                it.data = Uri.parse("http://api.whatsapp.com/send?phone=" + phoneNo + "&text=" + text)
                context.startActivity(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.show(context, context.getString(R.string.whatsapp_error))
        }
    }

    fun sendToWhatsApp(context: Context, message: String, uri: Uri) {
        try {
            // Create the new Intent using the 'Send' action.
            val share = Intent(Intent.ACTION_SEND)
            // Put text and attachment in the share object
            share.putExtra(Intent.EXTRA_TEXT, message)
            share.putExtra(Intent.EXTRA_STREAM, uri)
            share.type = "image/*"
            // Restricting the intent to the WhatsApp package means startActivity throws
            // ActivityNotFoundException when WhatsApp is not installed; only that exception is
            // caught here.
            share.setPackage("com.whatsapp");

            // grant temporary read permission
            if (Build.VERSION.SDK_INT > 23) {
                // On API 24 and above, WhatsApp needs this grant to read a content URI.
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            context.startActivity(share)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            ToastUtils.show(context, context.getString(R.string.whatsapp_error))
        }
    }

    fun shareDefaultImage(context: Context, eventParam: HashMap<String, Any>?) {
        // The invite event is logged before the file check, so it is recorded even when the share
        // then fails.
        EventTracker.trackInviteShare(context, eventParam)
        val shareBody = context.getString(R.string.share_action_bar) + ConfigProvider.getConfig().getLinkText()
        // This file exists only after copyShareAsset has copied the locale asset successfully.
        val file = getShareFile(context, ShareType.DEFAULT)
        if (file.exists()) {
            val uriForFile = ImageLoader.getUriForFile(context, file)
            ShareHelper.sendToWhatsApp(context, shareBody, uriForFile)
        } else {
            ToastUtils.show(context, "Some error occurred")
        }
    }

    fun shareByType(
            context: Context,
            shareType: ShareType,
            url: String,
            message: String

    ) {
        // Every typed share goes through ImageLoader.shareImage with the image URL, message and
        // type.
        ImageLoader.shareImage(context, url, message, shareType)
    }

    fun shareNewsStory(context: Context, newsItem: NewsItem2, eventParam: HashMap<String, Any>?) {
        val subject: String = "\n" + context.resources.getString(R.string.share_news_item)
        val footer = subject + ConfigProvider.getConfig().getStoryShareUrl() + newsItem.id
        buildStoryShare(context, footer, newsItem, eventParam)
    }

    private fun buildStoryShare(
            context: Context,
            footer: String,
            newsItem: NewsItem2,
            eventParam: HashMap<String, Any>?
    ) {
        // The asterisks make WhatsApp show the heading in bold, and trim { it <= ' ' } strips
        // spaces and control characters. For example, location "Delhi " and title " Rain" give
        // "*Delhi - Rain* \n" followed by the footer. A null location name throws
        // NullPointerException.
        val shareBody = StringBuilder()
            .append("*")
            .append(newsItem.location.name!!.trim { it <= ' ' })
            .append(" - ")
            .append(newsItem.title.trim { it <= ' ' })
            .append("* \n")
            .append(footer)
            .toString()

        // Tracking happens only when the caller passes parameters; shareNewsEntity always tracks
        // with an empty map.
        eventParam?.let {
            EventTracker.trackVideoShare(context, it, newsItem.id)
        }

        // The original thumbnail URL must be non-null, or the !! throws before anything is shared.
        shareByType(
                context, ShareType.STORY, newsItem.thumbnails.original!!, shareBody
        )
    }

    /**
     * Builds the same caption and link as shareNewsStory, but from the stored entity's flat
     * fields; a null locationName throws at the !!.
     */
    fun shareNewsEntity(context: Context, newsItem: NewsItemEntity) {
        val eventParam = HashMap<String, Any>()
        val subject: String = "\n" + context.resources.getString(R.string.share_news_item)
        val footer = subject + ConfigProvider.getConfig().getStoryShareUrl() + newsItem.id
        val shareBody = StringBuilder()
            .append("*")
            .append(newsItem.locationName!!.trim { it <= ' ' })
            .append(" - ")
            .append(newsItem.title.trim { it <= ' ' })
            .append("* \n")
            .append(footer)
            .toString()

        EventTracker.trackVideoShare(context, eventParam, newsItem.id)

        shareByType(
                context, ShareType.STORY, newsItem.thumbnailUrl, shareBody
        )
    }


}
