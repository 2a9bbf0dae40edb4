/*
 * Screen contract for showing language items and restarting the settings screen.
 */
package account2

import app.maintenance.ScreenView2
import pl.calnenex.carsharing.data.common.LanguageItem

interface LanguagesView : ScreenView2 {
    fun showLanguages(languages: List<LanguageItem>)
    fun restartSettings()
}
