package app.format

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * Applies the language the user picked (stored by HawkPreferences.setLanguage under "language" in
 * "app_preferences", as the language's display name) to a context.
 */
object LocaleHelper {

    private const val PREFERENCES_NAME = "app_preferences"
    private const val PREFS_LANGUAGE = "language"

    /**
     * Returns a context whose resources use the saved language, or [context] itself when no
     * language was saved.
     */
    fun applySavedLanguage(context: Context): Context {
        val language = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
            .getString(PREFS_LANGUAGE, null) ?: return context
        val locale = Locale(languageCode(language))
        Locale.setDefault(locale)
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        return context.createConfigurationContext(configuration)
    }

    private fun languageCode(language: String) = when (language) {
        "Polski" -> "pl"
        "Українська" -> "uk"
        else -> "en"
    }
}
