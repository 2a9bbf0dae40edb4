package app.callbacks

import app.errormap.Failure
import mvp.NoContext
import scootermaintenance.ScooterRelocationType
import pl.calnenex.carsharing.data.api.reservation.PackageType
import pl.calnenex.carsharing.data.common.ReservationSummary

/**
 * View contract for the main screen, with no context access of its own.
 */
interface MainScreen : NoContext {

    fun openMap()
    fun openHelp()

    fun showTutorial()
    fun showLoading()
    fun hideLoading()
    fun showEmptyState()
    fun updateMenu()
    fun showNoRentals()
    fun setProgressVisible(visible: Boolean)
    /**
     * Shows an error with a retry action, a failure callback and the payment callback passed
     * along.
     */
    fun showRetryableError(
        onRetry: () -> Unit,
        onError: (Failure) -> Unit,
        paymentCallback: ScooterRelocationType,
    )

    fun showMessage(message: String)
    fun showSummary(summary: ReservationSummary)
    fun dismiss()
    fun navigateBack()
    fun hideBanner()
    fun showPayment()
    fun showCode(code: String)
    fun moveCamera(lat: Double, lng: Double)
    fun showPrices(price: Double?, pricePart1: Double?, priceSign: Double?)
    fun showPackage(
        pack: Long?,
        type: PackageType?,
        offers: Long?,
        autoBuy: Boolean?,
    )

    fun refresh()
    fun showPlate(plate: String)
    fun closeScreen()
    fun showReservationExpired()
}
