package app.reservation2

import util.function.d_2
import pl.calnenex.carsharing.data.api.reservation.RalleRix

class RalleRixMapper(private val presenter: ReservationManager2) : d_2<RalleRix, Any> {

    override fun apply(ralleRix: RalleRix): Any {
        // Delegates to the static processRalleRix, passing the presenter held by this
        // mapper.
        return ReservationManager2.processRalleRix(presenter, ralleRix)
    }
}
