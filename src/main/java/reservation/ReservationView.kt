package reservation

import app.maintenance.BottomSheetController
import app.maintenance.ScreenView2

/**
 * Screen contract for the reservation sheet, combining bottom sheet control with the generic
 * screen view.
 */
interface ReservationView : BottomSheetController, ScreenView2 {
    fun showExtendButton()

    fun hideExtendButton()

    fun showToast(message: String)

    fun showNotification(title: String, message: String, type: String)

    fun showReservationDetails(
        uuid: String,
        number: String,
        address: String,
        status: String,
        record: String?,
    )

    /**
     * isActive is nullable, so callers may report the state as unknown.
     */
    fun showStatus(isActive: Boolean?, status: String)

    fun closeScreen()

    fun setProgressColor(color: Int)

    fun setProgressTint(color: Int)

    fun showLoading()

    fun hideProgress()

    fun showTitledText(title: Int, description: String)

    fun finishScreen()

    fun showPrice(reservedSince: Double?)

    /**
     * Takes a list of any element type.
     */
    fun showReservations(refreshCollection: ArrayList<*>)
    fun showReturnDialog()
    fun showTimeLeft(seconds: Int)

    fun showRemainingMinutes(minutesLeft: Int)
    fun showTimeout()
    fun showLocation(lat: Double, lon: Double)
    fun showPlate(reservedInPlate: String?)
    fun showCarName(name: String)
    fun setExtendEnabled(enabled: Boolean)
    fun showEmptyState()
    fun showDialog(title: String, description: String)
    fun refreshTimer()
    fun hideLoading()
}
