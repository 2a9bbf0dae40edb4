/*
 * Turns an arrival declaration response into a ride state on the repository's ride state subject.
 * A confirmed response gives Confirmed and an unconfirmed one gives Planned.
 */
package app.hotspot

import pl.calnenex.carsharing.data.api.hotspot.ArrivalDeclarationResponse
import pl.calnenex.carsharing.data.common.hotspot.HotSpotRideState
import io.reactivex.rxjava3.functions.Consumer

class ArrivalConfirmationConsumer<T : Any>(val presenter: HotSpotRepositoryImpl) : Consumer<T> {
    override fun accept(t: T) {
        // The generic input is cast without a check, so an input of any other type throws
        // ClassCastException.
        val response = t as ArrivalDeclarationResponse
        val confirmed = response.isConfirmed
        val consumer = presenter
        if (confirmed == true) {
            consumer.rideStateSubject.onNext(HotSpotRideState.Confirmed)
        } else if (confirmed == false) {
            consumer.rideStateSubject.onNext(HotSpotRideState.Planned)
        }
    }
}
