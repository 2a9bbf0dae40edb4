/*
 * Hands each emitted reservation to the view model's processReservation, one call per item.
 */
package app.reservation2

import io.reactivex.rxjava3.functions.Consumer
import pl.calnenex.carsharing.data.api.reservation.Reservation

class ReservationAcceptConsumer(
    private val viewModel: ReservationManager2,
) : Consumer<Reservation> {
    override fun accept(it: Reservation) {
        viewModel.processReservation(it)
    }
}
