package app.reservation2

import io.reactivex.rxjava3.functions.Consumer
import pl.calnenex.carsharing.data.api.reservation.RalleRix

class RalleRixConsumer(
    private val viewModel: ReservationManager2,
) : Consumer<RalleRix> {
    /**
     * Overwrites any earlier ralleRix.
     */
    override fun accept(it: RalleRix) {
        viewModel.ralleRix = it
    }
}
