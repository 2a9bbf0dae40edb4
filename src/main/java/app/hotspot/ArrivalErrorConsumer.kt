/*
 * On any request error, sets the repository's ride state to NotPlanned without inspecting the
 * error.
 */
package app.hotspot

import pl.calnenex.carsharing.data.common.hotspot.HotSpotRideState
import io.reactivex.rxjava3.functions.Consumer

class ArrivalErrorConsumer<T>(@JvmField val repository: HotSpotRepositoryImpl) : Consumer<Any> {
    override fun accept(throwable: Any) {
        (throwable as Throwable).let {
            repository.rideStateSubject.onNext(HotSpotRideState.NotPlanned)
        }
    }
}
