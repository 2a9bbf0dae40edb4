/*
 * Screen contract for reservation details, hubs, payment options and cancellation. It re-declares
 * BaseView's hideProgress as an override.
 */
package ui.activity

import app.maintenance.BaseView
import pl.calnenex.carsharing.data.api.reservation.PackageType
import pl.calnenex.carsharing.data.api.scheduleReservation.HubLocation
import pl.calnenex.carsharing.data.common.sheetInfo.SheetItem
import java.time.LocalDateTime

interface ReservationView : BaseView {

    fun showMessage(message: String)

    fun showPickupHub(hub: HubLocation?)

    fun showReturnHub(hub: HubLocation?)

    fun showPaymentOptions(a: Boolean, b: Boolean, tripCount: Int?, reservationId: Boolean?)

    fun showLocalizationPicker()

    override fun hideProgress()

    fun closeScreen()

    /**
     * The three callbacks handle confirm, cancel and dismiss separately, and isCancelable is
     * passed alongside the sheet items.
     */
    fun showCancelDialog(onConfirm: () -> Unit, onCancel: () -> Unit, onDismiss: () -> Unit, title: String?, message: String?, buttonText: String?, items: List<SheetItem>, isCancelable: Boolean)

    fun showReservationPricing()

    fun refreshData()

    fun showCredit(credit: Int?)

     /**
      * Every parameter is nullable, so implementations have to cope with any detail being absent.
      */
     fun showReservationDetails(
        reservationDetails: Int?,
        packageType: PackageType?,
        startDate: LocalDateTime?,
        duration: Int?,
        totalCost: Double?,
        cancelationFee: Int?,
        isCancellable: Boolean?
    )
}
