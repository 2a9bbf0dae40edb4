/*
 * Lists the screen actions that a main-screen router must offer on top of BaseRouter. These open
 * other screens and dialogs, show reservation, summary and promotion content, move the map camera,
 * and toggle panels and loaders. The interface holds no state or logic, so each implementer
 * decides what every call does.
 */
package app.callbacks

import app.errormap.Failure
import app.maintenance.BaseRouter
import scootermaintenance.ScooterRelocationType
import pl.calnenex.carsharing.data.api.reservation.PackageType
import pl.calnenex.carsharing.data.api.reservation.ReservationStatus
import pl.calnenex.carsharing.data.common.ReservationSummary

interface MainScreen : BaseRouter {

    fun openRadar()
    fun openHelp()

    fun showTutorial()
    fun openRefuelingDialog()
    fun hideLoading()
    fun showEmptyState()
    fun openSettings()
    fun openBusinessTrips()
    fun scanQrCode(visible: Boolean)
    /**
     * Opens the scanner in the scooter relocation mode [paymentCallback]; [onRetry] runs when the
     * relocation step succeeded, [onError] with the failure otherwise.
     */
    fun openMap(
        onRetry: () -> Unit,
        onError: (Failure) -> Unit,
        paymentCallback: ScooterRelocationType,
    )

    fun showUrl(message: String)
    fun showSummary(summary: ReservationSummary)
    fun dismiss()
    fun showFault()
    fun openPayments()
    fun showCarRental()
    fun showCode(code: String)
    fun moveCamera(lat: Double, lng: Double)
    /**
     * All three prices are nullable, so implementers must handle any of them being absent.
     */
    fun showProLauncher(price: Double?, pricePart1: Double?, priceSign: Double?)
    /**
     * Each package detail may be null, so implementers must cope with a partial offer.
     */
    fun showOverlayFor(
        pack: Long?,
        type: PackageType?,
        offers: Long?,
        autoBuy: Boolean?,
    )

    fun refresh()
    fun showRegistrationSheet(plate: String)
    fun startRentalProcess()
    fun showCancelReservation()

    fun openLink(url: String)

    fun openMenu()

    /**
     * Opens the menu screen whose label is [section].
     */
    fun openMenuSection(section: String)

    fun openHistory()

    fun openReservationList()

    fun setPanelExpanded(expanded: Boolean)

    fun resetScreen()

    fun openSwitchRental()

    /**
     * Only the reservation id is required; the registration number and the status may be null.
     */
    fun openReservationDetails(reservationId: Long, regNumber: String?, status: ReservationStatus?)

    fun openInvitations()

    fun openNotificationCenter()
}
