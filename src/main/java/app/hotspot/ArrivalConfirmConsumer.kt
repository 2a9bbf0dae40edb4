/*
 * Turns the confirmation flag of an arrival declaration response into the repository's ride state.
 */
package app.hotspot

import pl.calnenex.carsharing.data.api.hotspot.ArrivalDeclarationResponse
import pl.calnenex.carsharing.data.common.hotspot.HotSpotRideState
import io.reactivex.rxjava3.functions.Consumer

class ArrivalConfirmConsumer<T>(@JvmField val repository: HotSpotRepositoryImpl) : Consumer<Any> {
    override fun accept(it: Any) {
        // True emits Confirmed and false emits Planned. Null emits nothing, so the previous state
        // stays.
        when (val confirmed = (it as ArrivalDeclarationResponse).isConfirmed) {
            true -> repository.rideStateSubject.onNext(HotSpotRideState.Confirmed)
            false -> repository.rideStateSubject.onNext(HotSpotRideState.Planned)
            null -> {}
        }
    }
}
