/*
 * On a start-rental response, replaces the presenter's reservation with the response's reservation
 * as given, then clears the configuration's rental-start-pending flag.
 */
package app.reservation2

import io.reactivex.rxjava3.functions.Consumer
import pl.calnenex.carsharing.data.api.reservation.StartRentalResponse

/**
 * Sets the reservation from the start rental response.
 */
class StartRentalResponseConsumer(private val presenter: ReservationManager2) : Consumer<StartRentalResponse> {

    override fun accept(startRentalResponse: StartRentalResponse) {
        presenter.reservation = startRentalResponse.reservation
        presenter.configuration.setRentalStartPending(false)
    }
}
