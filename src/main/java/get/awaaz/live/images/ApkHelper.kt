/*
 * Downloads the shareable APK through the system DownloadManager and later shares the downloaded
 * file with a chosen app. shareApk derives the expected file name from the configured APK share
 * URL with fileNameFor, the same way downloadApk names the file. If the file is not there yet,
 * shareApk starts a download and asks the user to wait, so sharing only succeeds on a later call
 * after the download has finished.
 */
package get.awaaz.live.images

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.webkit.URLUtil
import androidx.core.content.FileProvider
import get.awaaz.live.R
import get.awaaz.live.config.ConfigProvider
import get.awaaz.live.views.helper.ToastUtils
import java.io.File

object ApkHelper {

    fun downloadApk(context: Context, url: String) {
        // Clears the app's apk folder before each download, so at most the newest APK is kept
        // there.
        getApkDir(context).deleteAllOldApks()
        val fileName = ApkHelper.fileNameFor(url)
        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

        val uri = Uri.parse(url)
        val request = DownloadManager.Request(uri)
        // The download is limited to Wi-Fi or mobile data and is not allowed while roaming.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
                .setAllowedOverRoaming(false).setTitle("Downloading apk")
                .setDescription("Please wait while downloading.")
                .setDestinationInExternalFilesDir(context, "download" +
                        File.separator + "/apk", fileName)
        // enqueue only queues the request and returns at once; the file appears later, once
        // DownloadManager has finished.
        manager.enqueue(request)
    }

    fun shareApk(context: Context, sharingAppPackage: String) {
        try {
            val fileName = ApkHelper.fileNameFor(ConfigProvider.getConfig().getApkShareUrl())
            val rootPath = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
            var file = File(rootPath?.toString() + File.separator + "apk/" + fileName)
            if (file.exists()) {
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.setPackage(sharingAppPackage)
                shareIntent.type = "application/vnd.android.package-archive"
                // On API 24 and above, a file URI passed to another app throws
                // FileUriExposedException, so a FileProvider content URI plus a temporary read
                // grant is used instead. The authority must match a FileProvider declared for
                // packageName + ".provider", otherwise getUriForFile throws.
                if (Build.VERSION.SDK_INT > 23) {
                    shareIntent.putExtra(android.content.Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.applicationContext.packageName + ".provider", file))
                    // grant temporary permission
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } else {
                    shareIntent.putExtra(android.content.Intent.EXTRA_STREAM, Uri.fromFile(file))
                }
                context.startActivity(shareIntent)
            } else {
                // A missing file starts a new download, which also wipes the apk folder first.
                downloadApk(context, ConfigProvider.getConfig().getApkShareUrl())
                ToastUtils.show(context, "Please wait while file is downloading")
            }
        } catch (e: Exception) {
            ToastUtils.show(context, context.getString(R.string.whatsapp_error))
        }
    }

    /**
     * URLUtil guesses the name from the URL's last path segment, so a URL ending in /app.apk gives
     * app.apk; with no MIME type given, it picks an extension itself when the segment has none.
     */
    fun fileNameFor(url: String): String {
        return URLUtil.guessFileName(url, null, null)
    }
}
