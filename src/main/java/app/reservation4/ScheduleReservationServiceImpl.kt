/*
 * Implements the reservation service on a request object by wrapping each call in the same Rx
 * pipeline. Most single-valued calls subscribe their request and any mapping on the io scheduler,
 * move results to the main thread, call showRetry on the listener at subscription and finishFlow
 * once success or error has been delivered, then subscribe through subscribeWithFailureDefaults.
 * Calls that only complete get the same two hooks through CompletablePeek and doAfterTerminate and
 * subscribe through completeWithFailure. A few methods pass small helper classes instead of
 * lambdas, with the same effect. The service also keeps fixed objects for its getters and the city
 * list that CityListMapper writes.
 */
package app.reservation4

import app.base.ReservationCallback
import app.businesstrip3.ReservationCancelledAction
import app.carclass.group.VehicleClassesListener
import app.carinfo.listeners.CarInfoFunction
import app.drivinglicence.ErrorDisplayHandler
import app.fragment.inject.RatingLoadCallback
import app.maintenance.DialogHost
import app.maintenance.ScreenView2
import app.reservation.pricing.PricesLoadedAction
import app.reservation6.RelocationResultAction
import app.reservation6.ReservationUpdateAction
import app.resources.ResourceProvider
import app.errormap.completeWithFailure
import app.errormap.subscribeWithFailureDefaults
import rallerix.RelocationLoadHandler
import offers.OfferActionCallback
import pl.calnenex.carsharing.data.api.map.City
import pl.calnenex.carsharing.data.api.scheduleReservation.RelocationVehicle
import pl.calnenex.carsharing.data.api.scheduleReservation.VehicleClassRequest
import pl.calnenex.carsharing.data.api.scheduleReservation.VehicleRelocationRequest
import pl.calnenex.carsharing.data.api.scheduleReservation.VehicleReservationSummary
import pl.calnenex.carsharing.data.api.scheduleReservation.VehicleSpotReservationOverview
import pl.calnenex.carsharing.data.api.scheduleReservation.VehicleStatus
import pl.calnenex.carsharing.ui.futureReservation.ReservationFailureHandler
import pl.calnenex.carsharing.ui.futureReservation.ViewFinishAction
import pl.calnenex.carsharing.util.api.scheduledReservation.ScheduleReservationRequestImpl
import app.errormap.Failure
import pl.calnenex.carsharing.data.api.scheduleReservation.HubLocation
import pl.calnenex.carsharing.data.api.scheduleReservation.ScheduleReservationPreauth
import pl.calnenex.carsharing.data.api.scheduleReservation.VehicleClassDto
import pl.calnenex.carsharing.data.api.scheduleReservation.VehicleSummary
import rallerix.VehicleLoadHandler
import java.time.LocalDateTime
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.completable.CompletablePeek
import io.reactivex.rxjava3.internal.operators.single.SingleDoAfterTerminate
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSubscribe
import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Keeps no per-request state; every method builds and subscribes a new chain, so overlapping calls
 * each drive showRetry and finishFlow on their own listener.
 */
class ScheduleReservationServiceImpl(
    internal val resourceProvider: ResourceProvider,
    private val scheduleReservationRequest: ScheduleReservationRequestImpl
) : ScheduleReservationService2 {

    /**
     * Built once with all fields null and never reassigned, so getReservationSummary returns this
     * same non-null object on every call despite its nullable return type.
     */
    private val relocationSummary: VehicleReservationSummary =
        VehicleReservationSummary(null, null, null, null, null, null, null)

    /**
     * Likewise built with all fields null and returned unchanged by getSpotOverview on every call.
     */
    private val spotOverview: VehicleSpotReservationOverview =
        VehicleSpotReservationOverview(null, null, null, null, null, null)

    /**
     * Starts as an empty list rather than null; setCities may set it to null, and CityListMapper
     * overwrites it on each successful fetchCities.
     */
    private var cities: List<City>? = emptyList()

    /**
     * Starts with status ENDED and every other field null.
     */
    private val activeVehicle: RelocationVehicle =
        RelocationVehicle(null, VehicleStatus.ENDED, null, null, null, null)

    override fun fetchScheduleReservations(
        listener: ScreenView2?,
        onSuccessCallback: RelocationLoadHandler,
        onErrorCallback: ErrorDisplayHandler
    ): Disposable {
        // ActiveVehiclesMapper receives this service; subscribeOn applies to the whole upstream,
        // so the request is subscribed on the io scheduler even though it is placed after map.
        val reservations = scheduleReservationRequest.getScheduleReservations()
            .map(ActiveVehiclesMapper(this))
            .subscribeOn(Schedulers.io())
        // Success and error are re-emitted on the main thread, so both callbacks and the
        // after-terminate hook below run there.
        val observed = SingleObserveOn(reservations, AndroidSchedulers.mainThread())
        // Wrapped outside observeOn, so showRetry runs on the subscribing thread during
        // subscription, before the io work is scheduled.
        val subscribed = SingleDoOnSubscribe(observed, Consumer<Disposable> { listener?.showRetry() })
        // finishFlow runs after the success or error callback returns; like any doAfterTerminate
        // hook it does not run if the chain is disposed before it terminates.
        return SingleDoAfterTerminate(subscribed, Action { listener?.finishFlow() })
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
    ): Disposable {
        val validation = scheduleReservationRequest.validateDate(reservationStartDate)
        // Completion and errors are delivered on the main thread.
        val observed = validation.observeOn(AndroidSchedulers.mainThread())
        // CompletablePeek's slots are onSubscribe, onError, onComplete, onTerminate,
        // onAfterTerminate and onDispose; only the first does anything, so this acts as a
        // doOnSubscribe that calls showRetry.
        return CompletablePeek(
            observed,
            Consumer<Disposable> { listener?.showRetry() },
            Functions.emptyConsumer(),
            Functions.EMPTY_ACTION,
            Functions.EMPTY_ACTION,
            Functions.EMPTY_ACTION
        , Functions.EMPTY_ACTION).doAfterTerminate(Action { listener?.finishFlow() })
            .completeWithFailure(listener, onSuccessCallback, onErrorCallback)
    }

    override fun getReservationSummary(): VehicleReservationSummary? {
        return relocationSummary
    }

    override fun fetchHubLocations(
        reservationId: Int?,
        listener: DialogHost?,
        onSuccessCallback: (List<HubLocation>) -> Unit,
        onErrorCallback: (Failure) -> Unit
    ): Disposable {
        // The reservation id may be null and is forwarded as is, with null as the second request
        // argument.
        val hubLocations = scheduleReservationRequest.getHubLocations(reservationId, null)
            .map(MobilityHubsSelector)
            .subscribeOn(Schedulers.io())
        val observed = SingleObserveOn(hubLocations, AndroidSchedulers.mainThread())
        val subscribed = SingleDoOnSubscribe(observed, Consumer<Disposable> { listener?.showRetry() })
        return SingleDoAfterTerminate(subscribed, Action { listener?.finishFlow() })
            .subscribeWithFailureDefaults(
                listener,
                // The selector's result is typed Any; it is the hubs list.
                { @Suppress("UNCHECKED_CAST") onSuccessCallback(it as List<HubLocation>) },
                onErrorCallback
            )
    }

    override fun scheduleRelocation(
        vehicleRelocationRequest: VehicleRelocationRequest,
        listener: DialogHost?,
        onSuccessCallback: (ScheduleReservationPreauth) -> Unit,
        onErrorCallback: (Failure) -> Unit
    ): Disposable {
        // No mapping step here: the preauth response goes straight to onSuccessCallback.
        val relocation = scheduleReservationRequest.scheduleReservationWithPreauth(vehicleRelocationRequest)
            .subscribeOn(Schedulers.io())
        val observed = SingleObserveOn(relocation, AndroidSchedulers.mainThread())
        val subscribed = SingleDoOnSubscribe(observed, Consumer<Disposable> { listener?.showRetry() })
        return SingleDoAfterTerminate(subscribed, Action { listener?.finishFlow() })
            .subscribeWithFailureDefaults(
                listener,
                onSuccessCallback,
                onErrorCallback
            )
    }

    /**
     * Stores the reference as given, so a null list stays null instead of becoming empty.
     */
    override fun setCities(cityList: List<City>?) {
        cities = cityList
    }

    override fun fetchScheduleReservationList(
        listener: DialogHost?,
        onSuccessCallback: ReservationCallback,
        onErrorCallback: CarInfoFunction
    ): Disposable {
        // Same request as fetchScheduleReservations but without ActiveVehiclesMapper, so the
        // success handler gets the unmapped response.
        val reservations = scheduleReservationRequest.getScheduleReservations()
            .subscribeOn(Schedulers.io())
        val observed = SingleObserveOn(reservations, AndroidSchedulers.mainThread())
        // SuccessConsumer ignores its variant and calls showRetry, matching the lambda hooks of
        // the other methods.
        val subscribed = SingleDoOnSubscribe(observed, SuccessConsumer(listener, 0))
        return SingleDoAfterTerminate(subscribed, Action { listener?.finishFlow() })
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
    ): Disposable {
        val cancellation = scheduleReservationRequest.cancelScheduleReservation(id)
        val observed = cancellation.observeOn(AndroidSchedulers.mainThread())
        // ResultConsumer with variant 0 calls showRetry on the DialogHost at subscription; the
        // remaining CompletablePeek slots are no-ops, as in checkReservationDate.
        return CompletablePeek(
            observed,
            ResultConsumer(listener, 0),
            Functions.emptyConsumer(),
            Functions.EMPTY_ACTION,
            Functions.EMPTY_ACTION,
            Functions.EMPTY_ACTION
        , Functions.EMPTY_ACTION).doAfterTerminate(Action { listener?.finishFlow() })
            .completeWithFailure(listener, onSuccessCallback, onErrorCallback)
    }

    override fun fetchCities(
        listener: DialogHost?,
        onSuccessCallback: (List<City>) -> Unit,
        onErrorCallback: (Failure) -> Unit
    ): Disposable {
        // CityListMapper stores the cities in this service before observeOn, so the stored list is
        // updated even when delivery to onSuccessCallback never happens because the chain was
        // disposed in between.
        val cityList = scheduleReservationRequest.getCities()
            .map(CityListMapper(this))
            .subscribeOn(Schedulers.io())
        val observed = SingleObserveOn(cityList, AndroidSchedulers.mainThread())
        // ErrorConsumer with variant 0 runs at subscription and calls showRetry; it is not tied to
        // errors in this chain.
        val subscribed = SingleDoOnSubscribe(observed, ErrorConsumer(listener, 0))
        // DismissRunnable with variant 0 calls finishFlow, the same after-terminate behavior as
        // the lambdas in the other methods.
        return SingleDoAfterTerminate(subscribed, DismissRunnable(listener, 0))
            .subscribeWithFailureDefaults(
                listener,
                onSuccessCallback,
                onErrorCallback
            )
    }

    /**
     * Uses setVehiclesByCategory as the request and maps its result with VehicleClassesSelector
     * before delivery.
     */
    override fun fetchVehiclesByClass(
        vehicleClassRequest: VehicleClassRequest,
        listener: ScreenView2?,
        onSuccessCallback: VehicleClassesListener,
        onErrorCallback: RatingLoadCallback
    ): Disposable {
        // Unlike the other fetches, this chain has no .subscribeOn(Schedulers.io()) step.
        val vehicles = scheduleReservationRequest.setVehiclesByCategory(vehicleClassRequest)
            .map(VehicleClassesSelector)
        val observed = SingleObserveOn(vehicles, AndroidSchedulers.mainThread())
        val subscribed = SingleDoOnSubscribe(observed, Consumer<Disposable> { listener?.showRetry() })
        return SingleDoAfterTerminate(subscribed, Action { listener?.finishFlow() })
            .subscribeWithFailureDefaults(
                listener,
                // The selector's result is typed Any; it is the class list.
                { @Suppress("UNCHECKED_CAST") onSuccessCallback(it as List<VehicleClassDto>) },
                onErrorCallback
            )
    }

    override fun getSpotOverview(): VehicleSpotReservationOverview? {
        return spotOverview
    }

    override fun fetchSpotSummary(
        pickupSpotId: Int,
        listener: DialogHost?,
        onSuccessCallback: (VehicleSummary) -> Unit,
        onErrorCallback: (Failure) -> Unit
    ): Disposable {
        val spotSummary = scheduleReservationRequest.getSpotSummary(pickupSpotId)
        // The spot summary is only re-delivered on the main thread, with no mapping step.
        val observed = spotSummary.observeOn(AndroidSchedulers.mainThread())
        val subscribed = SingleDoOnSubscribe(observed, Consumer<Disposable> { listener?.showRetry() })
        // CallbackRunnable with variant 0 calls finishFlow after success or error.
        return SingleDoAfterTerminate(subscribed, CallbackRunnable(listener, 0))
            .subscribeWithFailureDefaults(
                listener,
                onSuccessCallback,
                onErrorCallback
            )
    }

    override fun pickUpVehicle(
        reservationId: Int,
        listener: DialogHost?,
        onSuccessCallback: () -> Unit,
        onErrorCallback: (Failure) -> Unit
    ): Disposable {
        val pickUp = scheduleReservationRequest.pickUpVehicle(reservationId)
        val observed = pickUp.observeOn(AndroidSchedulers.mainThread())
        // Same completable pattern as checkReservationDate: showRetry on subscribe, finishFlow
        // after completion or error, and a success callback that takes no value.
        return CompletablePeek(
            observed,
            Consumer<Disposable> { listener?.showRetry() },
            Functions.emptyConsumer(),
            Functions.EMPTY_ACTION,
            Functions.EMPTY_ACTION,
            Functions.EMPTY_ACTION
        , Functions.EMPTY_ACTION).doAfterTerminate(Action { listener?.finishFlow() })
            .completeWithFailure(listener, onSuccessCallback, onErrorCallback)
    }

    override fun fetchPricing(
        startHubId: Int?,
        endHubId: Int?,
        listener: ScreenView2?,
        onSuccessCallback: PricesLoadedAction,
        onErrorCallback: (Failure) -> Unit
    ): Disposable {
        // Both hub ids may be null and are passed to getPricing unchanged.
        val pricing = scheduleReservationRequest.getPricing(startHubId, endHubId)
            .subscribeOn(Schedulers.io())
        val observed = SingleObserveOn(pricing, AndroidSchedulers.mainThread())
        val subscribed = SingleDoOnSubscribe(observed, Consumer<Disposable> { listener?.showRetry() })
        return SingleDoAfterTerminate(subscribed, Action { listener?.finishFlow() })
            .subscribeWithFailureDefaults(
                listener,
                onSuccessCallback,
                onErrorCallback
            )
    }

    override fun fetchHistoryReservations(
        listener: ScreenView2?,
        onSuccessCallback: VehicleLoadHandler,
        onErrorCallback: (Failure) -> Unit
    ): Disposable {
        // RelocationHistoryMapper receives this service and transforms the history response before
        // delivery, while subscribeOn moves the subscription to io as in
        // fetchScheduleReservations.
        val history = scheduleReservationRequest.getHistoryScheduledReservations()
            .map(RelocationHistoryMapper(this))
            .subscribeOn(Schedulers.io())
        val observed = SingleObserveOn(history, AndroidSchedulers.mainThread())
        val subscribed = SingleDoOnSubscribe(observed, Consumer<Disposable> { listener?.showRetry() })
        return SingleDoAfterTerminate(subscribed, Action { listener?.finishFlow() })
            .subscribeWithFailureDefaults(
                listener,
                onSuccessCallback,
                onErrorCallback
            )
    }
}
