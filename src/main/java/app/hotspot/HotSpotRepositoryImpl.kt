/*
 * Runs hotspot ride requests from HotSpotRequestImpl through RxJava chains and keeps the current
 * ride state in a BehaviorSubject. Most methods share one shape. First comes the request, then any
 * side effects or mapping on the thread the request emits on, then a switch to the Android main
 * thread. After that come a subscribe hook given the DialogHost, an after-terminate action, and
 * finally subscribeWithFailure, which receives the caller's callbacks and returns the Disposable.
 * getHexes also updates the ride state from the response. getSearchResults returns a bare Single
 * on the io scheduler.
 */
package app.hotspot

import app.errormap.subscribeWithFailure
import account.Observables
import address.search.HotSpotRideCallback
import app.businesstrip2.DismissCallback
import app.businesstrip2.HexesErrorConsumer
import app.callbacks.AddressHandler
import app.errormap.Failure
import app.hotspot2.HotSpotListCallback
import app.hotspot2.PlanResultHandler
import app.maintenance.DialogHost
import app.reservation.ResultCallbacks
import app.reservation2.AddressErrorConsumer
import app.reservation2.ConfirmRideCompleteAction
import app.reservation2.ConfirmRideTerminateAction
import app.reservation4.CallbackConsumer
import app.reservation4.CallbackConsumerWithLock
import app.reservation4.CancelRideTerminateAction
import app.reservation4.ConfirmRideCallbackConsumer
import app.reservation4.CreateRideCallbackConsumer
import app.reservation4.CreateRideErrorConsumer
import app.reservation4.EndHexInfoErrorConsumer
import app.reservation4.HexInfoCallbackConsumer
import app.reservation4.HexInfoErrorConsumer
import app.reservation4.ReachTimeErrorConsumer
import app.rides.CancelRideCompleteAction
import io.reactivex.rxjava3.internal.operators.completable.CompletablePeek
import io.reactivex.rxjava3.internal.functions.Functions
import hotspot.EstimateAction
import hotspot.HexInfoResponseHandler
import hotspot.HotSpotTimeHandler
import hotspot.RideNotFoundHandler
import pl.calnenex.carsharing.data.common.hotspot.HexObject
import pl.calnenex.carsharing.data.common.hotspot.HotSpotRideState
import pl.calnenex.carsharing.data.common.hotspot.RideDate
import pl.calnenex.carsharing.data.common.maps.HotSpotData
import pl.calnenex.carsharing.data.common.maps.LatLng
import pl.calnenex.carsharing.util.api.hotspot.HotSpotRequestImpl
import presenters.Presenter
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.internal.operators.single.SingleDoAfterTerminate
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnError
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSubscribe
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess
import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import pl.calnenex.carsharing.data.api.address.SearchResult

/**
 * hotSpotRequest supplies each network call; this class adds threading, dialog hooks and the ride
 * state.
 */
class HotSpotRepositoryImpl(@JvmField val hotSpotRequest: HotSpotRequestImpl) : HotSpotRepository {
    override fun createRide(rideDate: RideDate, dialogHost: DialogHost?, onSuccessCallback: HotSpotListCallback, onError: PlanResultHandler): io.reactivex.rxjava3.disposables.Disposable {
        val arrivalDate = rideDate.arrivalDate
        val destinationLocation = rideDate.destinationLocation
        val driver = rideDate.isDriver
        val reservationId = rideDate.reservationId
        val userLocation = rideDate.userLocation
        val timeSingle = hotSpotRequest.createRide(arrivalDate, destinationLocation, driver, reservationId, userLocation)
        // The side effect and the mapping sit before observeOn. RideSuccessConsumer and
        // CreatedRideMapper therefore run on the thread the request emits on, not on the main
        // thread.
        val mapped = SingleDoOnSuccess(timeSingle, RideSuccessConsumer<Any?>(this)).map(CreatedRideMapper.instance)
        val observed = SingleObserveOn(mapped, AndroidSchedulers.mainThread())
        // Wrapping outside observeOn makes the subscribe hook run as soon as the chain is
        // subscribed, before the request emits.
        val subscribed = SingleDoOnSubscribe(observed, CreateRideCallbackConsumer(dialogHost, 2))
        // The after-terminate action runs once success or error has been delivered downstream.
        // Because of the observeOn above, it runs on the main thread.
        return SingleDoAfterTerminate(subscribed, CreateRideErrorConsumer(dialogHost, 1))
            .subscribeWithFailure(dialogHost, onSuccessCallback, onError)
    }

    override fun confirmRide(latLng: LatLng, dialogHost: DialogHost?, onSuccessCallback: EstimateAction, onError: RideNotFoundHandler): io.reactivex.rxjava3.disposables.Disposable {
        val observable = hotSpotRequest.confirmRide(latLng)
        // The resulting Completable is observed on the main thread.
        val observableCompletable = observable.observeOn(AndroidSchedulers.mainThread())
            .doOnComplete(ConfirmRideCompleteAction(this, 2))
        // CompletablePeek takes onSubscribe, onError, onComplete, onTerminate, onAfterTerminate
        // and onDispose in that order. Only onSubscribe is set, so this acts as a subscribe hook.
        // doOnComplete sits after observeOn, so ConfirmRideCompleteAction runs on the main thread
        // before the success callback.
        return CompletablePeek(
            observableCompletable, ConfirmRideCallbackConsumer(dialogHost, 1),
            Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION, Functions.EMPTY_ACTION, Functions.EMPTY_ACTION
        ).doAfterTerminate(ConfirmRideTerminateAction(dialogHost, 1))
            .subscribeWithFailure(dialogHost, onSuccessCallback, onError)
    }

    /**
     * Same shape as confirmRide, with the reason sent in the request and CancelRideConsumer as the
     * subscribe hook.
     */
    override fun cancelRide(reason: String, dialogHost: DialogHost?, onSuccessCallback: Function0<Unit>, onError: Function1<Failure, Unit>): io.reactivex.rxjava3.disposables.Disposable {
        val observable = hotSpotRequest.cancelRide(reason)
        val observableCompletable = observable.observeOn(AndroidSchedulers.mainThread())
            .doOnComplete(CancelRideCompleteAction(this, 1))
        return CompletablePeek(
            observableCompletable, CancelRideConsumer<Any?>(dialogHost),
            Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION, Functions.EMPTY_ACTION, Functions.EMPTY_ACTION
        ).doAfterTerminate(CancelRideTerminateAction(dialogHost, 2))
            .subscribeWithFailure(dialogHost, onSuccessCallback, onError)
    }

    /**
     * Current observers of rideStateSubject receive NotPlanned synchronously on the calling
     * thread.
     */
    override fun reset() {
        rideStateSubject.onNext(HotSpotRideState.NotPlanned)
    }

    /**
     * The hex info response reaches the callback without mapping, after Observables.observeWith
     * with the main-thread scheduler.
     */
    override fun observeHexInfo(latLng: LatLng, dialogHost: DialogHost?, onSuccessCallback: HexInfoResponseHandler, onError: HotSpotTimeHandler): io.reactivex.rxjava3.disposables.Disposable {
        val hexInfo = hotSpotRequest.getHexInfo(latLng)
        val observed = Observables.observeWith(hexInfo, hexInfo, AndroidSchedulers.mainThread())
        val subscribed = SingleDoOnSubscribe(observed, HexInfoCallbackConsumer(dialogHost, 2))
        return SingleDoAfterTerminate(subscribed, HexInfoErrorConsumer(dialogHost, 2))
            .subscribeWithFailure(dialogHost, onSuccessCallback, onError)
    }

    /**
     * Same shape as observeHexInfo but for the end hex, with HexInfoSuccessConsumer as the
     * subscribe hook.
     */
    override fun observeEndHexInfo(latLng: LatLng, dialogHost: DialogHost?, onSuccessCallback: Presenter, onError: (Failure) -> Unit): io.reactivex.rxjava3.disposables.Disposable {
        val endHexInfo = hotSpotRequest.getEndHexInfo(latLng)
        val observed = Observables.observeWith(endHexInfo, endHexInfo, AndroidSchedulers.mainThread())
        val subscribed = SingleDoOnSubscribe(observed, HexInfoSuccessConsumer<Any?>(dialogHost))
        return SingleDoAfterTerminate(subscribed, EndHexInfoErrorConsumer(dialogHost, 1))
            .subscribeWithFailure(dialogHost, onSuccessCallback, onError)
    }

    override fun getHexes(dialogHost: DialogHost?, onSuccessCallback: Function1<Pair<List<HexObject>, HotSpotData?>, Unit>, onError: Function1<Failure, Unit>): io.reactivex.rxjava3.disposables.Disposable {
        val hexes = hotSpotRequest.getHexes()
        // The ride state is updated from the raw response before HexMapper runs and before the
        // main-thread switch, so rideStateSubject emits on the thread the request emits on. For
        // example, a response with isConfirmed = true and hexes = null emits Confirmed and then
        // delivers (empty list, null).
        val confirmed = SingleDoOnSuccess(hexes, ArrivalConfirmConsumer<Any?>(this))
        // On failure the ride state falls back to NotPlanned before the error reaches onError.
        val mapped = SingleDoOnError(confirmed, ArrivalErrorConsumer<Any?>(this))
            .map { @Suppress("UNCHECKED_CAST") (HexMapper.instance.apply(it) as Pair<List<HexObject>, HotSpotData?>) }
        val observed = SingleObserveOn(mapped, AndroidSchedulers.mainThread())
        val subscribed = SingleDoOnSubscribe(observed, CallbackConsumerWithLock(dialogHost, 2))
        // Unlike the other chains, this one passes an extra false to subscribeWithFailure.
        return SingleDoAfterTerminate(subscribed, HexesErrorConsumer(dialogHost, 1))
            .subscribeWithFailure(dialogHost, onSuccessCallback, onError, false)
    }

    override fun observeReachTime(
        destLatLng: LatLng,
        userLatLng: LatLng,
        dialogHost: DialogHost?,
        onSuccessCallback: ReachTimeCallback
    ): io.reactivex.rxjava3.disposables.Disposable {
        val reachTime = hotSpotRequest.getReachTime(destLatLng, userLatLng)
        val observed = Observables.observeWith(reachTime, reachTime, AndroidSchedulers.mainThread())
        val subscribed = SingleDoOnSubscribe(observed, CallbackConsumer(dialogHost, 2))
        // No error callback is passed, so subscribeWithFailure receives only dialogHost and the
        // ReachTimeCallback.
        return SingleDoAfterTerminate(subscribed, ReachTimeErrorConsumer(dialogHost, 1))
            .subscribeWithFailure(
                dialogHost,
                onSuccessCallback,
            )
    }

    /**
     * Same shape as observeHexInfo. The address response reaches AddressHandler without mapping.
     */
    override fun observeAddress(latLng: LatLng, dialogHost: DialogHost?, onSuccessCallback: AddressHandler, onError: HotSpotRideCallback): io.reactivex.rxjava3.disposables.Disposable {
        val address = hotSpotRequest.getAddress(latLng)
        val observed = Observables.observeWith(address, address, AndroidSchedulers.mainThread())
        val subscribed = SingleDoOnSubscribe(observed, DismissCallback(dialogHost, 1))
        return SingleDoAfterTerminate(subscribed, AddressErrorConsumer(dialogHost, 1))
            .subscribeWithFailure(dialogHost, onSuccessCallback, onError)
    }

    override fun getSearchResults(address: String, latLng: LatLng): Single<List<SearchResult>> {
        // subscribeOn moves the request to the io scheduler. No observeOn is added, so results
        // arrive off the main thread unless the caller switches threads.
        return hotSpotRequest.getSearchResults(address, latLng).subscribeOn(Schedulers.io())
    }

    /**
     * The subject starts with NotPlanned, so its value is normally non-null. The fallback covers a
     * subject with no value, such as one that has terminated.
     */
    override fun getRideState(): HotSpotRideState = rideStateSubject.value ?: HotSpotRideState.NotPlanned

    /**
     * Shared ride state that starts at NotPlanned and replays the latest state to each new
     * observer. reset, ArrivalConfirmConsumer and ArrivalErrorConsumer write to it. confirmRide
     * and cancelRide pass this repository to their completion actions.
     */
    override val rideStateSubject: BehaviorSubject<HotSpotRideState> =
        BehaviorSubject.createDefault(HotSpotRideState.NotPlanned)

    // Shows the progress when the cancel request is subscribed.
    class CancelRideConsumer<T>(@JvmField val dialogHost: DialogHost?) : Consumer<Any> {
        // Serves as the onSubscribe hook of cancelRide's CompletablePeek, so the argument is the
        // upstream Disposable. The cast throws for anything else.
        override fun accept(responseData: Any) {
            responseData as io.reactivex.rxjava3.disposables.Disposable
            dialogHost?.showProgress()
        }
    }

}

// Shows the progress when the end hex info request is subscribed.
class HexInfoSuccessConsumer<T>(@JvmField val listener: DialogHost?) : Consumer<Any> {
    /**
     * The argument is the upstream Disposable, which is cast but not otherwise used. A null
     * listener skips the progress.
     */
    override fun accept(hexInfo: Any) {
        hexInfo as io.reactivex.rxjava3.disposables.Disposable
        listener?.showProgress()
    }
}
