package get.awaaz.live.tracking

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * Applies the language the user chose (prefs key "locale", an ISO code saved by the city chooser)
 * to the activities' resources.
 */
object LocaleHelper {

    /**
     * Returns a context whose resources use the stored locale; with none stored, the context
     * itself.
     */
    fun wrapContext(context: Context): Context {
        val language = PrefsHelper.getString(context, "locale")
        if (language.isNullOrEmpty()) return context
        val locale = Locale(language)
        Locale.setDefault(locale)
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        return context.createConfigurationContext(configuration)
    }
}
