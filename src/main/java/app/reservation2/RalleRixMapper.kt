package app.reservation2

import io.reactivex.rxjava3.functions.Function
import pl.calnenex.carsharing.data.api.reservation.RalleRix

class RalleRixMapper(private val presenter: ReservationManager2) : Function<RalleRix, Any> {

    override fun apply(ralleRix: RalleRix): Any {
        // Delegates to processRalleRix on the presenter held by this
        // mapper.
        return presenter.processRalleRix(ralleRix)
    }
}
