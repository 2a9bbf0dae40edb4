/*
 * Screen operations that the rating presenter and its callbacks perform on the closed-vehicle
 * dialog.
 */
package app.soldevo

import app.maintenance.LoadingDialogHost

interface RateAppView: LoadingDialogHost {
    fun onRateAppDismissed()
    fun showRateAppSuggestion()
    fun setRateButtonsEnabled(enabled: Boolean)
    fun setCloseButtonVisible(visible: Boolean)
    fun showScooterTexts()
    fun setRateAppVisible(visible: Boolean)
}
