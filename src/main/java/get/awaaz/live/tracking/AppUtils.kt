package get.awaaz.live.tracking

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Uri
import android.view.View
import android.view.animation.AnimationUtils
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import get.awaaz.live.BuildConfig
import java.text.DecimalFormat

/**
 * Small app-wide helpers: poll result maths, number formatting, the store page, network and
 * package checks, the app's version and the advertising id.
 */
object AppUtils {

    /**
     * Share of the votes that went to one option, in percent. A choice made on this screen but not
     * yet counted by the server (poll open, no stored vote) is added: one more vote in all, and
     * one more for the selected option.
     */
    fun calculatePercentage(
        totalVotes: Int,
        optionVotes: Int,
        isSelected: Boolean,
        isOpen: Boolean,
        hasVoted: Boolean
    ): Double {
        var total = totalVotes
        var votes = optionVotes
        if (isOpen && !hasVoted) {
            total += 1
            if (isSelected) votes += 1
        }
        if (total == 0) return 0.0
        return votes * 100.0 / total
    }

    /** Plays the slide-in-from-the-left animation on view. */
    fun slideIn(view: View) {
        view.startAnimation(AnimationUtils.loadAnimation(view.context, android.R.anim.slide_in_left))
    }

    /** At most one decimal, without a trailing ".0": 65.0 gives "65", 33.333 gives "33.3". */
    fun formatRating(value: Double): String = DecimalFormat("#.#").format(value)

    /** Opens this app's page in the Play Store app. */
    fun openPlayStore(context: Context) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    fun isNetworkConnected(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }

    fun isPackageInstalled(packageManager: PackageManager, packageName: String): Boolean {
        return try {
            packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    fun getAppVersionName(): String = BuildConfig.VERSION_NAME

    fun getAppVersionCode(): Int = BuildConfig.VERSION_CODE

    /**
     * Reads the Google advertising id and keeps it under "GAID". It blocks, so callers run it off
     * the main thread.
     */
    fun storeAdvertisingId(context: Context) {
        val info = AdvertisingIdClient.getAdvertisingIdInfo(context)
        PrefsHelper.putString(context, "GAID", info.id)
    }
}
