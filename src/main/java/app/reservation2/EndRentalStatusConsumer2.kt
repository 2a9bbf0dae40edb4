/*
 * Copies the car operation status from an end-rental response onto the owner's current
 * reservation. When the owner holds no reservation, the response is ignored.
 */
package app.reservation2

import io.reactivex.rxjava3.functions.Consumer
import pl.calnenex.carsharing.data.api.reservation.EndRentalResponse

class EndRentalStatusConsumer2(
    private val owner: ReservationManager2
) : Consumer<EndRentalResponse> {
    override fun accept(response: EndRentalResponse) {
        val reservation = owner.reservation

        reservation?.carOperationStatus = response.carOperationStatus
    }
}
