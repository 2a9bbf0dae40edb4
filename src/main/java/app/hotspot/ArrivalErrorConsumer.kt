package app.hotspot

import pl.calnenex.carsharing.data.common.hotspot.HotSpotRideState
import util.function.ThrowingConsumer

class ArrivalErrorConsumer<T>(@JvmField val repository: HotSpotRepositoryImpl) : ThrowingConsumer<Any?> {
    override fun accept(throwable: Any?) {
        (throwable as Throwable).let {
            // Every error, whatever its type, resets the state to NotPlanned.
            repository.rideStateSubject.onNext(HotSpotRideState.NotPlanned)
        }
    }
}
