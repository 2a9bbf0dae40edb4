/*
 * Declares the reservation scheduling operations, where each remote call takes a nullable view
 * listener plus success and error callbacks and returns the Disposable of the running request,
 * which the caller can dispose to cancel it. Listeners are either DialogHost or ScreenView2, and
 * the implementation calls showRetry on them at subscription and finishFlow once the request ends.
 * Two getters return held objects without a request, and setCities replaces the stored city list.
 */
package app.reservation4

import app.maintenance.DialogHost
import app.maintenance.ScreenView2
import app.drivinglicence.ErrorDisplayHandler
import app.fragment.inject.RatingLoadCallback
import app.base.ReservationCallback
import app.businesstrip3.ReservationCancelledAction
import app.carclass.group.VehicleClassesListener
import app.carinfo.listeners.CarInfoFunction
import app.reservation.pricing.PricesLoadedAction
import app.reservation6.RelocationResultAction
import app.reservation6.ReservationUpdateAction
import offers.OfferActionCallback
import pl.calnenex.carsharing.data.api.map.City
import pl.calnenex.carsharing.data.api.scheduleReservation.VehicleClassRequest
import pl.calnenex.carsharing.data.api.scheduleReservation.VehicleRelocationRequest
import pl.calnenex.carsharing.data.api.scheduleReservation.VehicleReservationSummary
import pl.calnenex.carsharing.data.api.scheduleReservation.VehicleSpotReservationOverview
import pl.calnenex.carsharing.ui.futureReservation.ReservationFailureHandler
import pl.calnenex.carsharing.ui.futureReservation.ViewFinishAction
import app.errormap.Failure
import pl.calnenex.carsharing.data.api.scheduleReservation.HubLocation
import pl.calnenex.carsharing.data.api.scheduleReservation.ScheduleReservationPreauth
import pl.calnenex.carsharing.data.api.scheduleReservation.VehicleClassDto
import pl.calnenex.carsharing.data.api.scheduleReservation.VehicleSummary
import rallerix.RelocationLoadHandler
import rallerix.VehicleLoadHandler
import java.time.LocalDateTime
import io.reactivex.rxjava3.disposables.Disposable

interface ScheduleReservationService2 {
    /**
     * Loads scheduled reservations; in the implementation the response passes through
     * ActiveVehiclesMapper before the success handler sees it.
     */
    fun fetchScheduleReservations(
            listener: ScreenView2?,
            onSuccessCallback: RelocationLoadHandler,
            onErrorCallback: ErrorDisplayHandler
    ): Disposable

    /**
     * Checks a proposed start date with the server; the call only completes, so success carries no
     * data.
     */
    fun checkReservationDate(
            reservationStartDate: LocalDateTime,
            listener: ScreenView2?,
            onSuccessCallback: ReservationUpdateAction,
            onErrorCallback: RelocationResultAction
    ): Disposable

    /**
     * Returns the held summary object without starting any request.
     */
    fun getReservationSummary(): VehicleReservationSummary?

    fun fetchHubLocations(
            reservationId: Int?,
            listener: DialogHost?,
            onSuccessCallback: (List<HubLocation>) -> Unit,
            onErrorCallback: (Failure) -> Unit
    ): Disposable

    /**
     * Submits a relocation request and hands its preauthorization to the success callback.
     */
    fun scheduleRelocation(
            vehicleRelocationRequest: VehicleRelocationRequest,
            listener: DialogHost?,
            onSuccessCallback: (ScheduleReservationPreauth) -> Unit,
            onErrorCallback: (Failure) -> Unit
    ): Disposable

    /**
     * Replaces the stored city list; null is accepted and kept as is.
     */
    fun setCities(cityList: List<City>?)

    /**
     * Loads scheduled reservations without the mapping step that fetchScheduleReservations
     * applies.
     */
    fun fetchScheduleReservationList(
            listener: DialogHost?,
            onSuccessCallback: ReservationCallback,
            onErrorCallback: CarInfoFunction
    ): Disposable

    /**
     * Cancels the reservation with the given id; the call only completes.
     */
    fun cancelReservation(
            id: Int,
            listener: DialogHost?,
            onSuccessCallback: ReservationCancelledAction,
            onErrorCallback: OfferActionCallback
    ): Disposable

    /**
     * Loads cities; the implementation also stores them through setCities before the success
     * callback runs.
     */
    fun fetchCities(
            listener: DialogHost?,
            onSuccessCallback: (List<City>) -> Unit,
            onErrorCallback: (Failure) -> Unit
    ): Disposable

    /**
     * Loads vehicles for a class request; the success handler receives the list of vehicle
     * classes.
     */
    fun fetchVehiclesByClass(
            vehicleClassRequest: VehicleClassRequest,
            listener: ScreenView2?,
            onSuccessCallback: VehicleClassesListener,
            onErrorCallback: RatingLoadCallback
    ): Disposable

    /**
     * Returns the held spot overview without starting any request.
     */
    fun getSpotOverview(): VehicleSpotReservationOverview?

    fun fetchSpotSummary(
            pickupSpotId: Int,
            listener: DialogHost?,
            onSuccessCallback: (VehicleSummary) -> Unit,
            onErrorCallback: (Failure) -> Unit
    ): Disposable

    /**
     * Sends the pick-up call for the given reservation; the call only completes, so the success
     * callback takes no value.
     */
    fun pickUpVehicle(
            reservationId: Int,
            listener: DialogHost?,
            onSuccessCallback: () -> Unit,
            onErrorCallback: (Failure) -> Unit
    ): Disposable

    /**
     * Loads prices between two hubs; either id may be null and is passed on unchanged.
     */
    fun fetchPricing(
            startHubId: Int?,
            endHubId: Int?,
            listener: ScreenView2?,
            onSuccessCallback: PricesLoadedAction,
            onErrorCallback: (Failure) -> Unit
    ): Disposable

    /**
     * Loads past scheduled reservations, mapped by RelocationHistoryMapper in the implementation.
     */
    fun fetchHistoryReservations(
            listener: ScreenView2?,
            onSuccessCallback: VehicleLoadHandler,
            onErrorCallback: (Failure) -> Unit
    ): Disposable
}
