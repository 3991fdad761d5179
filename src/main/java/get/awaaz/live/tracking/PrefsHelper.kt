/*
 * Each call fetches the default SharedPreferences for the context, so any Context of the app
 * reaches the same store. Writes go through apply(), which updates memory at once and saves to
 * disk in the background, so a later get in the same process already sees the value. Reading a key
 * with a getter of a different type from the one used to store it throws ClassCastException.
 */
package get.awaaz.live.tracking

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

/**
 * The app's settings (token, state, city, locale, first-run flags), kept in the default
 * SharedPreferences. Callers use it directly or through [instance].
 */
object PrefsHelper {
    @JvmField
    val instance = this

    private fun prefs(context: Context): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)

    fun getString(context: Context, key: String): String? = prefs(context).getString(key, null)

    fun putString(context: Context, key: String, value: String) =
        prefs(context).edit().putString(key, value).apply()

    fun getInt(context: Context, key: String, defaultValue: Int): Int =
        prefs(context).getInt(key, defaultValue)

    fun putInt(context: Context, key: String, value: Int) =
        prefs(context).edit().putInt(key, value).apply()

    fun getLong(context: Context, key: String, defaultValue: Long): Long =
        prefs(context).getLong(key, defaultValue)

    fun putLong(context: Context, key: String, value: Long) =
        prefs(context).edit().putLong(key, value).apply()

    fun getBoolean(context: Context, key: String, defaultValue: Boolean): Boolean =
        prefs(context).getBoolean(key, defaultValue)

    fun putBoolean(context: Context, key: String, value: Boolean) =
        prefs(context).edit().putBoolean(key, value).apply()

    /**
     * Identical to putBoolean; it only forwards.
     */
    fun putBoolean2(context: Context, key: String, value: Boolean) = putBoolean(context, key, value)
}
