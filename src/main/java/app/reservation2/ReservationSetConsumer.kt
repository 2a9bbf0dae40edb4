/*
 * Stores each emitted reservation as the view model's current one, replacing whatever was set
 * before.
 */
package app.reservation2

import io.reactivex.rxjava3.functions.Consumer
import pl.calnenex.carsharing.data.api.reservation.Reservation

class ReservationSetConsumer(
    private val viewModel: ReservationManager2,
) : Consumer<Reservation> {
    override fun accept(it: Reservation) {
        viewModel.reservation = it
    }
}
