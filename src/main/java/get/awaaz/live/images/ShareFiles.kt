/*
 * Works out where each kind of share image lives in the app's external Downloads folder and
 * prepares some of those files. The default image is named after the current locale and is filled
 * by copying a matching asset, while the story image gets its folder and an empty file created on
 * first use. The same folder holds the apk subfolder used by ApkHelper, plus File helpers to empty
 * it and to write bitmaps. The ShareFiles object only forwards to the top-level functions.
 */
package get.awaaz.live.images

import android.content.Context
import android.graphics.Bitmap
import android.os.Environment
import get.awaaz.live.tracking.PrefsHelper
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Creates or gets the share file required for each share type
 *
 * @param context - context
 * @param shareType - type of share
 * @return file
 */
fun getShareFile(context: Context, shareType: ShareType): File {
    // The when is an expression over the enum, so a new ShareType will not compile until it gets a
    // branch here.
    return when (shareType) {
        ShareType.DEFAULT -> {
            defaultShareFile(context)
        }
        ShareType.POLL -> pollShareFile(context)
        ShareType.REPORTER -> reporterShareFile(context)
        ShareType.STORY -> storyShareFile(context)
    }
}


/**
 * Copies share asset from app assets folder as file
 *
 * @param context - context
 */
fun copyShareAsset(context: Context) {
    try {
        // With the stored locale hi, the asset share_hi.webp is copied into share_hi.png, the same
        // name defaultShareFile returns.
        var locale = localeShareName(context)
        var targetFile = defaultShareFile(context)
        context.assets.open("$locale.webp").use { inputStream ->
            FileOutputStream(targetFile).use { fos ->
                inputStream.copyTo(fos)
            }
        }
        // Runs only after the copy has succeeded; it stores false under the locale share name as
        // its key.
        PrefsHelper.putBoolean2(context, locale, false)
    } catch (throwable: Exception) {
        // Failures, such as a missing asset for the locale, are only printed, so the default share
        // file may not exist afterwards; shareDefaultImage checks for this.
        throwable.printStackTrace()
    }
}

fun localeShareName(context: Context): String {
    return "share_${PrefsHelper.getString(context, "locale")}"
}

private fun defaultShareFile(context: Context): File {
    // getExternalFilesDir may return null when storage is unavailable, and File with a null parent
    // then resolves the name against the working directory.
    return File(
            context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
            "${localeShareName(context)}.png"
    )
}

private fun pollShareFile(context: Context) = File(
        context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
        "share_poll.png"
)

private fun reporterShareFile(context: Context) = File(
        context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
        "share_reporter.png"
)

private fun storyShareFile(context: Context): File {
    val directory = File(
            context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
            "story"
    )
    var file = File(directory, "story_forward.png")

    // The folder and the empty file are created only when the folder is missing; if the folder
    // exists but the file does not, the path is returned without creating it.
    if (!directory.exists()) {
        try {
            directory.mkdirs()
            file.createNewFile()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
    return file
}

fun getApkDir(context: Context): File {
    val rootPath = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
    val dir = File(rootPath?.toString() + File.separator + "apk")
    // Creates the folder if it is absent, so callers get an existing directory whenever mkdirs
    // succeeds.
    if (!dir.exists()) {
        dir.mkdirs()
    }
    return dir
}

// deletes the plain files inside this directory, then the directory itself
fun File.deleteAllOldApks(): Boolean {
    if (exists()) {
        val files = listFiles()
        if (files != null) {
            for (i in files.indices) {
                // Subdirectories are left alone, so if one exists, the final delete of this
                // non-empty directory fails and returns false.
                if (files[i].isDirectory) {
                } else {
                    files[i].delete()
                }
            }
        }
        return delete()
    }
    // False also when the directory did not exist.
    return false
}

@Throws(IOException::class)
fun File.writeBitmap(
        bitmap: Bitmap,
        format: Bitmap.CompressFormat,
        quality: Int
) {
    // use closes the stream even if compress throws; quality runs from 0 to 100 and is ignored by
    // lossless formats such as PNG.
    FileOutputStream(this).use { fos ->
        bitmap.compress(format, quality, fos)
        fos.flush()
    }
}

/**
 * The helpers above under the name the screens (ShareFiles.copyShareAsset, localeShareName) and
 * ImageLoader (ShareFiles.getShareFile) call them by.
 */
object ShareFiles {
    @JvmStatic
    fun getShareFile(context: Context, shareType: ShareType): File =
        get.awaaz.live.images.getShareFile(context, shareType)

    fun copyShareAsset(context: Context) = get.awaaz.live.images.copyShareAsset(context)

    fun localeShareName(context: Context): String = get.awaaz.live.images.localeShareName(context)
}
