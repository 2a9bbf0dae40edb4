package reservation

import app.maintenance.BottomSheetController
import app.maintenance.ScreenView2
import pl.calnenex.carsharing.data.common.pro.SolveToServiceType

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

    override fun showLoading()

    override fun hideProgress()

    fun showTitledText(title: Int, description: String)

    override fun finishScreen()

    fun showPrice(reservedSince: Double?)

    /**
     * Shows the pro programme services the reserved vehicle offers.
     */
    fun showReservations(refreshCollection: ArrayList<SolveToServiceType>)
    fun showReturnDialog()
    fun showTimeLeft(seconds: Int)

    fun showRemainingMinutes(minutesLeft: Int)
    fun showTimeout()
    fun showLocation(lat: Double, lon: Double)
    fun showPlate(reservedInPlate: String?)
    fun showCarName(name: String)
    /**
     * Switches the sheet to its scooter layout; true also shows the maintenance row.
     */
    fun setExtendVisibility(setVisible: Boolean)

    /** The reservation's time is up: the countdown bar is shown in full. */
    fun showEndPrompt()

    /** The screen is leaving: its presenter lets go of its state. */
    fun onLoadRetry()

    /** The views are set up and the presenter may fill them. */
    fun onViewReady()
    override fun showEmptyState()
    fun showDialog(title: String, description: String)
    fun refreshTimer()
    override fun hideLoading()
}
