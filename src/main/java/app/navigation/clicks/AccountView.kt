/*
 * Declares the calls a presenter makes on an account and ride screen. These include the progress
 * and retry overrides from ScreenView2, a combined ride status update, car and account codes, and
 * control of the code-entry dialog. It also covers error, snackbar and completion messages.
 */
package app.navigation.clicks

import app.maintenance.ScreenView2
import pl.calnenex.carsharing.data.api.account.TraficarEvent

interface AccountView : ScreenView2 {
    fun showTicket(url: String?)

    override fun hideProgress()

    override fun showProgress()

    /**
     * Each call supplies every ride flag together, and showAdditionalInfo may be null when there
     * is no event to show.
     */
    fun updateRideStatus(rideReserved: Boolean, carRented: Boolean, finished: Boolean, returnLocked: Boolean, returnUnlocked: Boolean, showReturnPaymentButton: Boolean, showPayWaitingReturn: Boolean, showAdditionalInfo: TraficarEvent?)

    fun showCarCode(code: String)

    fun showCodeError(errorCode: Int, message: String)

    override fun showRetry()

    fun showLoggedOut()

    fun openCodeEntry()

    fun showPinError()

    fun hideCodeDialog()

    fun showSnackbar(resourceId: Int)

    fun showAccountCode(email: String)

    fun showRentCompleted()
}
