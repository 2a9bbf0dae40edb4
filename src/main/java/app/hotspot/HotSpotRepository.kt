/*
 * Contract for hotspot ride planning: creating, confirming and cancelling a ride, hex and address
 * lookups, and a ride state stream. Calls that take callbacks return a Disposable.
 * getSearchResults returns a Single for the caller to subscribe to. rideStateSubject, as a
 * BehaviorSubject, replays the latest state to each new observer.
 */
package app.hotspot

import address.search.HotSpotRideCallback
import app.callbacks.AddressHandler
import app.errormap.Failure
import app.hotspot2.HotSpotListCallback
import app.hotspot2.PlanResultHandler
import app.maintenance.DialogHost
import app.reservation.ResultCallbacks
import hotspot.EstimateAction
import hotspot.HexInfoResponseHandler
import hotspot.HotSpotTimeHandler
import hotspot.RideNotFoundHandler
import pl.calnenex.carsharing.data.common.hotspot.HexObject
import pl.calnenex.carsharing.data.common.hotspot.HotSpotRideState
import pl.calnenex.carsharing.data.common.hotspot.RideDate
import pl.calnenex.carsharing.data.common.maps.HotSpotData
import pl.calnenex.carsharing.data.common.maps.LatLng
import presenters.Presenter
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject
import pl.calnenex.carsharing.data.api.address.SearchResult

interface HotSpotRepository {
    fun createRide(rideDate: RideDate, dialogHost: DialogHost?, onSuccessCallback: HotSpotListCallback, onError: PlanResultHandler): io.reactivex.rxjava3.disposables.Disposable
    fun confirmRide(latLng: LatLng, dialogHost: DialogHost?, onSuccessCallback: EstimateAction, onError: RideNotFoundHandler): io.reactivex.rxjava3.disposables.Disposable
    fun cancelRide(reason: String, dialogHost: DialogHost?, onSuccessCallback: Function0<Unit>, onError: Function1<Failure, Unit>): io.reactivex.rxjava3.disposables.Disposable
    /**
     * Returns the ride state to NotPlanned without any request.
     */
    fun reset()
    fun observeHexInfo(latLng: LatLng, dialogHost: DialogHost?, onSuccessCallback: HexInfoResponseHandler, onError: HotSpotTimeHandler): io.reactivex.rxjava3.disposables.Disposable
    fun getHexes(dialogHost: DialogHost?, onSuccessCallback: Function1<Pair<List<HexObject>, HotSpotData?>, Unit>, onError: Function1<Failure, Unit>): io.reactivex.rxjava3.disposables.Disposable
    /**
     * Takes no error callback; only the ReachTimeCallback receives the outcome.
     */
    fun observeReachTime(destLatLng: LatLng, userLatLng: LatLng, dialogHost: DialogHost?, onSuccessCallback: ReachTimeCallback): io.reactivex.rxjava3.disposables.Disposable
    fun observeEndHexInfo(latLng: LatLng, dialogHost: DialogHost?, onSuccessCallback: Presenter, onError: (Failure) -> Unit): io.reactivex.rxjava3.disposables.Disposable

    // Address
    fun observeAddress(latLng: LatLng, dialogHost: DialogHost?, onSuccessCallback: AddressHandler, onError: HotSpotRideCallback): io.reactivex.rxjava3.disposables.Disposable
    /**
     * Returns an unsubscribed Single, so the caller starts the request and chooses the observing
     * thread.
     */
    fun getSearchResults(address: String, latLng: LatLng): Single<List<SearchResult>>
    /**
     * Current ride state as a plain value, for callers that do not subscribe.
     */
    fun getRideState(): HotSpotRideState
    val rideStateSubject: BehaviorSubject<HotSpotRideState>
}
