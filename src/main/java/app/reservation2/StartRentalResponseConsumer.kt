package app.reservation2

import util.function.c_2
import pl.calnenex.carsharing.data.api.reservation.StartRentalResponse

/**
 * Sets the reservation from the start rental response.
 */
class StartRentalResponseConsumer(private val presenter: ReservationManager2) : c_2<StartRentalResponse> {

    override fun accept(startRentalResponse: StartRentalResponse) {
        // The response's reservation replaces the stored one before the pending rental-start flag
        // is cleared.
        presenter.reservation = startRentalResponse.reservation
        presenter.configuration.setRentalStartPending(false)
    }
}
