/*
 * Writes each end-rental response's carOperationStatus into the owner's reservation. A null
 * reservation makes the call a no-op, and no other field changes.
 */
package app.reservation2

import io.reactivex.rxjava3.functions.Consumer
import pl.calnenex.carsharing.data.api.reservation.EndRentalResponse

class EndRentalStatusUpdater(
    private val owner: ReservationManager2
) : Consumer<EndRentalResponse> {
    override fun accept(it: EndRentalResponse) {
        val reservation = owner.reservation

        reservation?.carOperationStatus = it.carOperationStatus
    }
}
