/*
 * View contract for the presenter and its callbacks; setButtonsEnabled brackets each send, false
 * before it and true in the callback.
 */
package rateapp

import app.maintenance.LoadingDialogHost
import pl.calnenex.carsharing.data.common.ReservationSummary

interface RateAppView : LoadingDialogHost {
    fun showLoadError()
    fun showSummary(summary: ReservationSummary)
    fun showSuggestion()
    fun setButtonsEnabled(enabled: Boolean)
}
