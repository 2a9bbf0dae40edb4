package app.reservation2

import util.function.c_2
import pl.calnenex.carsharing.data.api.reservation.RalleRix

class RalleRixConsumer(
    private val viewModel: ReservationManager2,
) : c_2<RalleRix> {
    /**
     * Overwrites any earlier ralleRix.
     */
    override fun accept(it: RalleRix) {
        viewModel.ralleRix = it
    }
}
