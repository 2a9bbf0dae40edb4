package app.reservation4

import app.maintenance.DialogHost
import app.maintenance.ScreenView2
import app.drivinglicence.ErrorDisplayHandler
import app.fragment.inject.RatingLoadCallback
import app.base.ReservationCallback
import app.businesstrip3.ReservationCancelledAction
import app.carclass.group.VehicleClassesListener
import app.carinfo.listeners.CarInfoFunction
import app.lostitems.ResultHandlerLambda
import app.reservation.pricing.PricesLoadedAction
import app.reservation6.RelocationResultAction
import app.reservation6.ReservationUpdateAction
import offers.OfferActionCallback
import pl.calnenex.carsharing.data.api.map.City
import pl.calnenex.carsharing.data.api.scheduleReservation.VehicleClassRequest
import pl.calnenex.carsharing.data.api.scheduleReservation.VehicleRelocationRequest
import pl.calnenex.carsharing.data.api.scheduleReservation.RalleRixSummary
import pl.calnenex.carsharing.data.api.scheduleReservation.VehicleSpotBraroVo
import pl.calnenex.carsharing.ui.futureReservation.ReservationFailureHandler
import pl.calnenex.carsharing.ui.futureReservation.ViewFinishAction
import account.delete.ErrorLambda
import rallerix.RelocationLoadHandler
import rallerix.VehicleLoadHandler
import java.time.LocalDateTime

/**
 * Reservation and relocation operations. Every call takes a nullable listener for screen feedback
 * plus a success and an error callback, and returns a handle for the work it starts.
 */
interface ScheduleReservationService2 {
    fun fetchScheduleReservations(
            listener: ScreenView2?,
            onSuccessCallback: RelocationLoadHandler,
            onErrorCallback: ErrorDisplayHandler
    ): ta.g_2

    fun checkReservationDate(
            reservationStartDate: LocalDateTime,
            listener: ScreenView2?,
            onSuccessCallback: ReservationUpdateAction,
            onErrorCallback: RelocationResultAction
    ): na.b_2

    /**
     * Returns state held by the service instead of starting a request, so it needs no listener or
     * callbacks.
     */
    fun getReservationSummary(): RalleRixSummary?

    fun fetchHubLocations(
            reservationId: Int?,
            listener: DialogHost?,
            onSuccessCallback: ScheduleCallback,
            onErrorCallback: ErrorCallback
    ): ta.g_2

    fun scheduleRelocation(
            vehicleRelocationRequest: VehicleRelocationRequest,
            listener: DialogHost?,
            onSuccessCallback: RelocationCallback,
            onErrorCallback: ScheduleCallback
    ): ta.g_2

    /**
     * Accepts null as well as a list, so "not set" stays distinct from an empty list.
     */
    fun setCities(cityList: List<City>?)

    fun fetchScheduleReservationList(
            listener: DialogHost?,
            onSuccessCallback: ReservationCallback,
            onErrorCallback: CarInfoFunction
    ): ta.g_2

    fun cancelReservation(
            id: Int,
            listener: DialogHost?,
            onSuccessCallback: ReservationCancelledAction,
            onErrorCallback: OfferActionCallback
    ): na.b_2

    /**
     * Both callbacks take Any?, so receivers must cast what they are given.
     */
    fun fetchCities(
            listener: DialogHost?,
            onSuccessCallback: (Any?) -> Unit,
            onErrorCallback: (Any?) -> Unit
    ): ta.g_2

    fun fetchVehiclesByClass(
            vehicleClassRequest: VehicleClassRequest,
            listener: ScreenView2?,
            onSuccessCallback: VehicleClassesListener,
            onErrorCallback: RatingLoadCallback
    ): ta.g_2

    /**
     * Like getReservationSummary, this reads held state and starts no request.
     */
    fun getSpotOverview(): VehicleSpotBraroVo?

    fun fetchSpotSummary(
            pickupSpotId: Int,
            listener: DialogHost?,
            onSuccessCallback: ScheduleCallback,
            onErrorCallback: ErrorCallback
    ): ta.g_2

    fun pickUpVehicle(
            reservationId: Int,
            listener: DialogHost?,
            onSuccessCallback: ViewFinishAction,
            onErrorCallback: ReservationFailureHandler
    ): na.b_2

    /**
     * Either hub id may be null; both are handed to the request as given.
     */
    fun fetchPricing(
            startHubId: Int?,
            endHubId: Int?,
            listener: ScreenView2?,
            onSuccessCallback: PricesLoadedAction,
            onErrorCallback: ResultHandlerLambda
    ): ta.g_2

    fun fetchHistoryReservations(
            listener: ScreenView2?,
            onSuccessCallback: VehicleLoadHandler,
            onErrorCallback: ErrorLambda
    ): ta.g_2
}
