package app.reservation2

import io.reactivex.rxjava3.functions.Consumer
import pl.calnenex.carsharing.data.api.reservation.RalleRix

/**
 * Forwards each loaded reservation to the owner; keeps no state itself.
 */
class ReservationLoadConsumer(
    private val owner: ReservationManager2
) : Consumer<RalleRix> {
    override fun accept(reservation: RalleRix) {
        owner.processRalleRix(reservation)
    }
}
