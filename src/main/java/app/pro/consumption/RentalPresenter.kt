/*
 * Drives the rental panel from the stored vehicle reservation: it picks relocation, scooter or car
 * controls and sends start, end, resume and support clicks to the reservation, hotspot,
 * car-support and business-trip logic. Its public fields are state it shares with the handler
 * classes of this package, which set values such as scooterRentalRequest before they call
 * endRental or showRentalScreen. checkReservation loads the rental state and then calls
 * refreshReservation, so the panel follows the reservation it has just stored. Several paths end
 * in endRental, whose success opens the closing dialog. Every subscription is added to
 * disposables.
 */
package app.pro.consumption

import javax.inject.Inject

import app.analytics.EventSink
import app.businesstrip2.BusinessTripLogic
import app.errormap.Failure
import app.hotspot.HotSpotRepository
import app.maintenance.ScreenPresenter
import app.lanravia.SolveToRepository
import app.reservation2.ReservationManager
import app.reservation.ReservationActions
import app.resources.MapViewState
import app.resources.ResourceProvider
import app.toast.MessageType
import location.LocationProvider
import pl.calnenex.carsharing.data.api.car.EndScooterRentalRequest
import pl.calnenex.carsharing.data.api.car.VehicleType
import pl.calnenex.carsharing.data.api.zendaVex.BusinessTripItem
import pl.calnenex.carsharing.data.api.reservation.VehicleReservation
import pl.calnenex.carsharing.data.common.hotspot.HotSpotRideState
import pl.calnenex.carsharing.ui.main.MainAction
import pl.calnenex.carsharing.ui.main.PriceAction
import pl.calnenex.carsharing.util.api.file.FileRequestImpl
import pl.express.traficar.R
import rental.endouthotspot.CancelReason2
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

class RentalPresenter @Inject constructor(
    val resourceProvider: ResourceProvider,
    val rentalLogic: ReservationManager,
    val analyticsManager: EventSink,
    val hotSpotLogic: HotSpotRepository,
    val locationManager: LocationProvider,
    val solveToLogic: SolveToRepository,
    val businessTripLogic: BusinessTripLogic,
    val config: MapViewState,
    val fileRequest: FileRequestImpl
) : ScreenPresenter<RentalView,RentalNavigationView>(), EndReasonListener {

    /**
     * Set from the stored reservation in endRental and from the loaded one in checkReservation. It
     * is null when endRental finds no stored reservation.
     */
    var reservationId: Long? = null
    /**
     * Sent with the end call only when vehicleType is SCOOTER. The upload and failure handlers
     * replace it just before they call endRental.
     */
    var scooterRentalRequest: EndScooterRentalRequest? = null
    /**
     * When true, refreshReservation shows the relocation panel instead of the vehicle controls and
     * also loads business trips.
     */
    var isScooterRentalPending = false
    /**
     * Copied from the stored reservation's suspend flag by refreshReservation. It is false when
     * there is no reservation or no flag, and it is passed to the scooter controls.
     */
    var isSuspended = false
    val fileRequestCache = CompositeDisposable()
    var isFirstLoad = true
    /**
     * Set from the reservation that checkReservation loads.
     */
    var vehicleVin = ""
    var isPrivateRental = true
    /**
     * Starts true, and onSupportClicked reads it to choose between scooter navigation and
     * PriceAction.Unavailable.
     */
    var isCheckingServices = true
    /**
     * Starts as CAR until refreshReservation reads a stored reservation. It chooses the analytics
     * event, the end request, the panel and the type sent by showRentalScreen.
     */
    var vehicleType = VehicleType.CAR

    /** The stored map state, which the failure handlers update. */
    val mapViewState: MapViewState get() = config

    /**
     * Read from resources once, when the presenter is built.
     */
    var emptyFieldText = resourceProvider.getString(R.string.empty_field)

    companion object {

        // Expects the location as latitude then longitude. A null list or a null entry shows an
        // error message instead. The list needs at least two entries for get to succeed.
        fun showNavigationToScooter(
            presenter: RentalPresenter,
            location: List<Double>?,

            ) {
            val latitude = location?.get(0)
            val longitude = location?.get(1)
            if (latitude != null && longitude != null) {
                presenter.router?.showLocation(latitude, longitude)
            } else {
                presenter.view?.showInfoMessage(
                    R.string.error_something_went_wrong,
                    R.string.scooter_navigation_error, MessageType.ERROR
                )
            }
        }
    }

    /**
     * Cancels the hotspot ride, sending the enum constant's name as the reason. Success and error
     * both call endRental(true), so the rental ends whether or not the cancel succeeds.
     */
    override fun onEndRentalReason(cancelReason: CancelReason2) {
        val message = cancelReason.name
        hotSpotLogic.cancelRide(
            reason = message,
            dialogHost = view,
            onSuccessCallback = { endRental(true) },
            onError = { endRental(true) }
        ).addTo(disposables)
    }

    /**
     * Reads only the stored reservation and sends no request. When nothing is stored, vehicleType
     * keeps its previous value but the panel is still chosen again.
     */
    fun refreshReservation() {
        val reservationIn = rentalLogic.getVehicleReservation()
        isSuspended = reservationIn?.suspend ?: false
        val reservation = rentalLogic.getVehicleReservation()
        if (reservation != null) {
            vehicleType = reservation.vehicleType
            view?.showVehicleType(vehicleType)
        }
        when {
            // A pending relocation is checked first, so it wins over the vehicle type. A pending
            // scooter rental therefore shows the relocation panel.
            isScooterRentalPending -> view?.showRelocationPanel()
            vehicleType == VehicleType.SCOOTER -> view?.showScooterControls(isSuspended)
            else -> view?.showCarControls()
        }
        if (isScooterRentalPending) {
            // Trips are loaded only while a relocation is pending, and both callbacks ignore the
            // outcome.
            businessTripLogic.loadBusinessTrips(
                view = view,
                onSuccessCallback = BusinessTripItemCallback,
                onErrorCallback = ErrorCallback
            ).addTo(disposables)
        }
    }

    /**
     * Stores the current reservation id, hides progress and asks the reservation logic to end the
     * rental, passing end_rental as stopRental. On success the preparation time resets to 0 and
     * ReservationActions(0, this) runs. Failures go to EndRentalErrorHandler.
     */
    fun endRental(end_rental: Boolean) {
        view?.clearError()
        val reservation = rentalLogic.getVehicleReservation()
        reservationId = reservation?.reservationId?.toLong()
        // The view attached at call time is the one handed in as the progress view.
        val progressView = view
        view?.hideProgress()
        // A scooter sends scooterRentalRequest as it stands, which may still be null. A car always
        // sends null.
        val endRental = if (vehicleType == VehicleType.SCOOTER)scooterRentalRequest else null
        rentalLogic.endScooterRental(
            view = progressView,
            stopRental = end_rental,
            request = endRental,
            observer = {
                view?.showPreparationTime(0)
                // The rental ended: the closing dialog, with the trip's rating, follows.
                ReservationActions(0, this).invoke()
            },
            error = EndRentalErrorHandler(this)
        ).addTo(disposables)
    }

    /**
     * Logs the rental type, then takes the first path that matches. A confirmed hotspot ride is
     * ended, a car started without key_start checks its support services first, and every other
     * case opens the rental screen. Example: a car with key_start false and no confirmed ride
     * calls getCarSupport; the same car with key_start true opens the screen directly.
     */
    fun startRental(key_start: Boolean) {
        if (vehicleType == VehicleType.SCOOTER) {
            analyticsManager.logScooterRental()
        } else {
            analyticsManager.logCarRental()
        }
        // Ending takes priority here. Both callbacks and a missing last location lead to
        // endRental(true), and the method returns without opening the rental screen.
        if (hotSpotLogic.getRideState() == HotSpotRideState.Confirmed) {
            val location = locationManager.getLastLocation()
            if (location != null) {
                hotSpotLogic.observeEndHexInfo(
                    latLng = location,
                    dialogHost = view,
                    onSuccessCallback = { endRental(true) },
                    onError = { endRental(true) }
                ).addTo(disposables)
            } else {
                endRental(true)
            }
            return
        }

        if (!key_start && vehicleType != VehicleType.SCOOTER) {
            // With no stored reservation or no VIN, nothing is requested. The method still
            // returns, so the screen does not open.
            rentalLogic.getVehicleReservation()?.vehicleVin?.let {
                solveToLogic.getCarSupport(
                    carVin = it,
                    loadingView = view,
                    onSuccess = SolveToServicesHandler(this),
                    onFailure = SolveToErrorHandler(this)
                ).addTo(disposables)
            }
            return
        }
        // Reached by scooters without a confirmed ride, and by cars when key_start is true.
        showRentalScreen()
    }


    /**
     * The scooter panel's cancel button: like every start from the panel, a confirmed hotspot
     * ride ends first and cars check their services before the rental screen opens.
     */
    fun reserve() = startRental(false)

    /** The car panel's cancel or end button, on the same path as [reserve]. */
    fun openSettings() = startRental(false)

    /**
     * The continue button of a suspended rental: the reservation is marked inactive and the
     * parking flow resumes the ride.
     */
    fun showEndConfirmation() {
        analyticsManager.trackResumeClick()
        view?.setReservationActive(false)
        // The parking flow gets this presenter through LoadAction and ResumeClickedErrorHandler,
        // which handle its result and its failure.
        rentalLogic.startParkingFlow(view, LoadAction(this, 0), ResumeClickedErrorHandler(this)).addTo(disposables)
    }

    /** The pro consumer button: the pro screens open while services are being checked. */
    fun onSupportClicked() {
        if (isCheckingServices) {
            router?.showScooterNavigation()
        } else {
            view?.dispatch(PriceAction.Unavailable)
        }
    }

    /** Set when a relocation is pending; the pro screens clear it once the relocation is done. */
    fun onReservationFlagChanged(pending: Boolean) {
        isScooterRentalPending = pending
    }

    fun showRentalScreen() {
        // Sends vehicleType as it stands: CAR until refreshReservation has read a reservation.
        view?.sendAction(MainAction.VehicleSelected(vehicleType))
    }

    /**
     * Both outcomes finish the flow first. On success the id and VIN are stored, the reservation
     * is marked active and the private-rental option set before refreshReservation redraws the
     * panel. Failures are logged under updateReservationStatus, with the code and message for a
     * coded failure and the class name otherwise.
     */
    fun checkReservation() {
        val progressView = view
        val onFailure = {
            failure: Failure -> view?.finishFlow()
            when (failure) {
                is Failure.CodedFailure -> analyticsManager.logError(
                    "updateReservationStatus",
                    failure.errorCode,
                    failure.errorMessage
                )
                else -> analyticsManager.logError(
                    "updateReservationStatus",
                    failure.javaClass.canonicalName, "unhandled specific error"
                )
            }
        }
        val onSuccess = {
            reservation: VehicleReservation ->
            reservationId = reservation.reservationId.toLong()
            vehicleVin = reservation.vehicleVin
            view?.finishFlow()
            view?.setReservationActive(true)
            view?.setPrivateRentalAvailable(reservation.isPrivateRentalAvailable)
            refreshReservation()
            if (reservation.relocation) {
                // A relocation reservation also sends MainAction.Error, after the panel has been
                // redrawn.
                view?.sendAction(MainAction.Error)
            }
        }
        // The rental read again and stored (observeRentalState), as refreshReservation reads the
        // stored one: a pause or resume shows on the panel at once.
        rentalLogic.observeRentalState(
            view = progressView,
            onSuccess = onSuccess,
            error = onFailure
        ).addTo(disposables)
    }

    /**
     * Leaves the loaded trips unused.
     */
    object BusinessTripItemCallback : (List<BusinessTripItem>) -> Unit {
        override fun invoke(trips: List<BusinessTripItem>) {
        }
    }

    /**
     * Ignores business-trip load failures.
     */
    object ErrorCallback : (Failure) -> Unit {
        override fun invoke(error: Failure) {
        }
    }
}
