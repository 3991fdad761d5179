package get.awaaz.live.tracking

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.ShortDynamicLink
import get.awaaz.live.BuildConfig
import get.awaaz.live.views.helper.Navigator

/**
 * Builds the short share links (polls, posts) through Firebase Dynamic Links, and opens the deep
 * link an incoming dynamic link carries.
 */
object DynamicLinkHelper {
    @JvmField
    val instance = this

    // The app's dynamic-link domain. The tree does not name it; this is the Firebase form for it.
    const val DOMAIN_URI_PREFIX = "https://awaaz.page.link"

    /**
     * Starts building a short link that opens link in this app (or the store when it is missing).
     */
    fun buildShortLink(link: String): Task<ShortDynamicLink> {
        return FirebaseDynamicLinks.getInstance().createDynamicLink()
            .setLink(Uri.parse(link))
            .setDomainUriPrefix(DOMAIN_URI_PREFIX)
            .setAndroidParameters(DynamicLink.AndroidParameters.Builder(BuildConfig.APPLICATION_ID).build())
            .buildShortDynamicLink()
    }

    /**
     * Resolves the dynamic link that started activity, if any, and opens its deep link as a url.
     */
    fun handleIncomingLink(activity: Activity, intent: Intent?) {
        if (intent == null) return
        FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
            .addOnSuccessListener(activity) { pendingLink ->
                val deepLink = pendingLink?.link
                if (deepLink != null) {
                    Navigator.openDeepLink(activity, "url", deepLink.toString(), "dynamic_link", null)
                }
            }
    }
}
