package app.reservation4

import app.base.ReservationCallback
import app.businesstrip3.ReservationCancelledAction
import app.carclass.group.VehicleClassesListener
import app.carinfo.listeners.CarInfoFunction
import app.drivinglicence.ErrorDisplayHandler
import app.fragment.inject.RatingLoadCallback
import app.lostitems.ResultHandlerLambda
import app.maintenance.DialogHost
import app.maintenance.ScreenView2
import app.reservation.pricing.PricesLoadedAction
import app.reservation6.RelocationResultAction
import app.reservation6.ReservationUpdateAction
import app.resources.ResourceProvider
import app.rx.completeWithFailure
import app.rx.subscribeWithFailureDefaults
import app.schedulers.observeCompletable
import app.schedulers.observeSingle
import rallerix.RelocationLoadHandler
import offers.OfferActionCallback
import pl.calnenex.carsharing.data.api.map.City
import pl.calnenex.carsharing.data.api.scheduleReservation.RelocationVehicle
import pl.calnenex.carsharing.data.api.scheduleReservation.VehicleClassRequest
import pl.calnenex.carsharing.data.api.scheduleReservation.VehicleRelocationRequest
import pl.calnenex.carsharing.data.api.scheduleReservation.RalleRixSummary
import pl.calnenex.carsharing.data.api.scheduleReservation.VehicleSpotBraroVo
import pl.calnenex.carsharing.data.api.scheduleReservation.VehicleStatus
import pl.calnenex.carsharing.ui.futureReservation.ReservationFailureHandler
import pl.calnenex.carsharing.ui.futureReservation.ViewFinishAction
import pl.calnenex.carsharing.util.api.scheduledReservation.ScheduleReservationRequestImpl
import account.delete.ErrorLambda
import rallerix.VehicleLoadHandler
import java.time.LocalDateTime

/**
 * Every call goes through scheduleReservationRequest. The listener is only reached through
 * null-safe calls, or through helpers whose variant 0 accepts a null DialogHost, so a null
 * listener only skips the screen feedback.
 */
class ScheduleReservationServiceImpl(
    private val resourceProvider: ResourceProvider,
    private val scheduleReservationRequest: ScheduleReservationRequestImpl
) : ScheduleReservationService2 {

    /**
     * Built once with every field null and kept for the life of the service. getReservationSummary
     * always returns this same object.
     */
    private val relocationSummary: RalleRixSummary =
        RalleRixSummary(null, null, null, null, null, null, null)

    /**
     * Same pattern as relocationSummary: built once with all fields null, and getSpotOverview
     * always returns it.
     */
    private val spotOverview: VehicleSpotBraroVo =
        VehicleSpotBraroVo(null, null, null, null, null, null)

    /**
     * Starts empty rather than null, but setCities may later store null.
     */
    private var cities: List<City>? = emptyList()

    private val activeVehicle: RelocationVehicle =
        RelocationVehicle(null, VehicleStatus.ENDED, null, null, null, null)

    override fun fetchScheduleReservations(
        listener: ScreenView2?,
        onSuccessCallback: RelocationLoadHandler,
        onErrorCallback: ErrorDisplayHandler
    ): ta.g_2 {
        // ActiveVehiclesMapper is given this service, so the mapping step can reach service state.
        val reservations = scheduleReservationRequest.getScheduleReservations()
            .g(ActiveVehiclesMapper(this))
            .k(kb.a_2.c)
        val observed = za.q_2(reservations, la.a_2.a())
        // Every fetch builds the same chain in this order: the showRetry hook, then the finishFlow
        // hook, then subscribeWithFailureDefaults, which attaches the listener and both callbacks.
        val subscribed = za.h_2(observed, pa.c_2<na.b_2> { listener?.showRetry() })
        return za.e_2(subscribed, pa.a_2 { listener?.finishFlow() })
            .subscribeWithFailureDefaults(
                listener,
                onSuccessCallback,
                onErrorCallback
            )
    }

    override fun checkReservationDate(
        reservationStartDate: LocalDateTime,
        listener: ScreenView2?,
        onSuccessCallback: ReservationUpdateAction,
        onErrorCallback: RelocationResultAction
    ): na.b_2 {
        val validation = scheduleReservationRequest.validateDate(reservationStartDate)
        // The validation source is passed as both of the first two arguments.
        val observed = observeCompletable(validation, validation, la.a_2.a())
        return ua.j_2(
            observed,
            pa.c_2<na.b_2> { listener?.showRetry() },
            ra.a_2.d,
            ra.a_2.c,
            ra.a_2.c,
            ra.a_2.c
        ).d(pa.a_2 { listener?.finishFlow() })
            .completeWithFailure(listener, onSuccessCallback, onErrorCallback)
    }

    override fun getReservationSummary(): RalleRixSummary? {
        // Always the same instance, so every caller shares it.
        return relocationSummary
    }

    override fun fetchHubLocations(
        reservationId: Int?,
        listener: DialogHost?,
        onSuccessCallback: ScheduleCallback,
        onErrorCallback: ErrorCallback
    ): ta.g_2 {
        // The second argument to getHubLocations is always null here; only the reservation id
        // varies.
        val hubLocations = scheduleReservationRequest.getHubLocations(reservationId, null)
            .g(MobilityHubsSelector.instance)
            .k(kb.a_2.c)
        val observed = za.q_2(hubLocations, la.a_2.a())
        val subscribed = za.h_2(observed, pa.c_2<na.b_2> { listener?.showRetry() })
        return za.e_2(subscribed, pa.a_2 { listener?.finishFlow() })
            .subscribeWithFailureDefaults(
                listener,
                onSuccessCallback,
                onErrorCallback
            )
    }

    override fun scheduleRelocation(
        vehicleRelocationRequest: VehicleRelocationRequest,
        listener: DialogHost?,
        onSuccessCallback: RelocationCallback,
        onErrorCallback: ScheduleCallback
    ): ta.g_2 {
        val relocation = scheduleReservationRequest.scheduleReservationWithPreauth(vehicleRelocationRequest)
            .k(kb.a_2.c)
        val observed = za.q_2(relocation, la.a_2.a())
        val subscribed = za.h_2(observed, pa.c_2<na.b_2> { listener?.showRetry() })
        return za.e_2(subscribed, pa.a_2 { listener?.finishFlow() })
            .subscribeWithFailureDefaults(
                listener,
                onSuccessCallback,
                onErrorCallback
            )
    }

    override fun setCities(cityList: List<City>?) {
        cities = cityList
    }

    override fun fetchScheduleReservationList(
        listener: DialogHost?,
        onSuccessCallback: ReservationCallback,
        onErrorCallback: CarInfoFunction
    ): ta.g_2 {
        val reservations = scheduleReservationRequest.getScheduleReservations()
            .k(kb.a_2.c)
        val observed = za.q_2(reservations, la.a_2.a())
        // SuccessConsumer ignores its variant and its input and calls showRetry, which matches the
        // inline hooks in the other methods.
        val subscribed = za.h_2(observed, SuccessConsumer(listener, 0))
        return za.e_2(subscribed, pa.a_2 { listener?.finishFlow() })
            .subscribeWithFailureDefaults(
                listener,
                onSuccessCallback,
                onErrorCallback
            )
    }

    override fun cancelReservation(
        id: Int,
        listener: DialogHost?,
        onSuccessCallback: ReservationCancelledAction,
        onErrorCallback: OfferActionCallback
    ): na.b_2 {
        val cancellation = scheduleReservationRequest.cancelScheduleReservation(id)
        val observed = observeCompletable(cancellation, cancellation, la.a_2.a())
        // ResultConsumer variant 0 calls showRetry on the DialogHost; any other variant would cast
        // the listener to ScreenView2.
        return ua.j_2(
            observed,
            ResultConsumer(listener, 0),
            ra.a_2.d,
            ra.a_2.c,
            ra.a_2.c,
            ra.a_2.c
        ).d(pa.a_2 { listener?.finishFlow() })
            .completeWithFailure(listener, onSuccessCallback, onErrorCallback)
    }

    override fun fetchCities(
        listener: DialogHost?,
        onSuccessCallback: (Any?) -> Unit,
        onErrorCallback: (Any?) -> Unit
    ): ta.g_2 {
        // CityListMapper stores each fetched list in this service through setCities before passing
        // it on, so cities follows the latest fetch.
        val cityList = scheduleReservationRequest.getCities()
            .g(CityListMapper(this))
            .k(kb.a_2.c)
        val observed = za.q_2(cityList, la.a_2.a())
        // Variant 0 makes both helpers treat the listener as a DialogHost: ErrorConsumer calls
        // showRetry and DismissRunnable calls finishFlow.
        val subscribed = za.h_2(observed, ErrorConsumer(listener, 0))
        return za.e_2(subscribed, DismissRunnable(listener, 0))
            .subscribeWithFailureDefaults(
                listener,
                onSuccessCallback,
                onErrorCallback
            )
    }

    override fun fetchVehiclesByClass(
        vehicleClassRequest: VehicleClassRequest,
        listener: ScreenView2?,
        onSuccessCallback: VehicleClassesListener,
        onErrorCallback: RatingLoadCallback
    ): ta.g_2 {
        // Unlike the other fetches, this chain has no .k(kb.a_2.c) step.
        val vehicles = scheduleReservationRequest.setVehiclesByCategory(vehicleClassRequest)
            .g(VehicleClassesSelector.instance)
        val observed = za.q_2(vehicles, la.a_2.a())
        val subscribed = za.h_2(observed, pa.c_2<na.b_2> { listener?.showRetry() })
        return za.e_2(subscribed, pa.a_2 { listener?.finishFlow() })
            .subscribeWithFailureDefaults(
                listener,
                onSuccessCallback,
                onErrorCallback
            )
    }

    override fun getSpotOverview(): VehicleSpotBraroVo? {
        return spotOverview
    }

    override fun fetchSpotSummary(
        pickupSpotId: Int,
        listener: DialogHost?,
        onSuccessCallback: ScheduleCallback,
        onErrorCallback: ErrorCallback
    ): ta.g_2 {
        val spotSummary = scheduleReservationRequest.getSpotSummary(pickupSpotId)
        // As in the completable calls, the same source is passed twice.
        val observed = observeSingle(spotSummary, spotSummary, la.a_2.a())
        val subscribed = za.h_2(observed, pa.c_2<na.b_2> { listener?.showRetry() })
        // CallbackRunnable variant 0 calls finishFlow, which matches the inline hook in the other
        // methods.
        return za.e_2(subscribed, CallbackRunnable(listener, 0))
            .subscribeWithFailureDefaults(
                listener,
                onSuccessCallback,
                onErrorCallback
            )
    }

    override fun pickUpVehicle(
        reservationId: Int,
        listener: DialogHost?,
        onSuccessCallback: ViewFinishAction,
        onErrorCallback: ReservationFailureHandler
    ): na.b_2 {
        val pickUp = scheduleReservationRequest.pickUpVehicle(reservationId)
        val observed = observeCompletable(pickUp, pickUp, la.a_2.a())
        return ua.j_2(
            observed,
            pa.c_2<na.b_2> { listener?.showRetry() },
            ra.a_2.d,
            ra.a_2.c,
            ra.a_2.c,
            ra.a_2.c
        ).d(pa.a_2 { listener?.finishFlow() })
            .completeWithFailure(listener, onSuccessCallback, onErrorCallback)
    }

    override fun fetchPricing(
        startHubId: Int?,
        endHubId: Int?,
        listener: ScreenView2?,
        onSuccessCallback: PricesLoadedAction,
        onErrorCallback: ResultHandlerLambda
    ): ta.g_2 {
        val pricing = scheduleReservationRequest.getPricing(startHubId, endHubId)
            .k(kb.a_2.c)
        val observed = za.q_2(pricing, la.a_2.a())
        val subscribed = za.h_2(observed, pa.c_2<na.b_2> { listener?.showRetry() })
        return za.e_2(subscribed, pa.a_2 { listener?.finishFlow() })
            .subscribeWithFailureDefaults(
                listener,
                onSuccessCallback,
                onErrorCallback
            )
    }

    override fun fetchHistoryReservations(
        listener: ScreenView2?,
        onSuccessCallback: VehicleLoadHandler,
        onErrorCallback: ErrorLambda
    ): ta.g_2 {
        val history = scheduleReservationRequest.getHistoryScheduledReservations()
            .g(RelocationHistoryMapper(this))
            .k(kb.a_2.c)
        val observed = za.q_2(history, la.a_2.a())
        val subscribed = za.h_2(observed, pa.c_2<na.b_2> { listener?.showRetry() })
        return za.e_2(subscribed, pa.a_2 { listener?.finishFlow() })
            .subscribeWithFailureDefaults(
                listener,
                onSuccessCallback,
                onErrorCallback
            )
    }
}
