package app.reservation2

import util.function.c_2
import pl.calnenex.carsharing.data.api.reservation.EndRentalResponse

class EndRentalStatusConsumer(
    private val viewModel: ReservationManager2,
) : c_2<EndRentalResponse> {
    override fun accept(response: EndRentalResponse) {
        // Without a stored reservation the response is dropped. Otherwise the stored reservation
        // is changed in place.
        val reservation = viewModel.reservation ?: return
        reservation.carOperationStatus = response.carOperationStatus
    }
}
