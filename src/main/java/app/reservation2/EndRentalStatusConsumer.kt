/*
 * Copies the car operation status from an end-rental response onto the view model's current
 * reservation.
 */
package app.reservation2

import io.reactivex.rxjava3.functions.Consumer
import pl.calnenex.carsharing.data.api.reservation.EndRentalResponse

class EndRentalStatusConsumer(
    private val viewModel: ReservationManager2,
) : Consumer<EndRentalResponse> {
    override fun accept(response: EndRentalResponse) {
        // With no current reservation, the response is dropped.
        val reservation = viewModel.reservation ?: return
        reservation.carOperationStatus = response.carOperationStatus
    }
}
