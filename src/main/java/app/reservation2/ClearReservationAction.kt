package app.reservation2

import util.function.a_2
import pl.calnenex.carsharing.data.common.ReservationAppState

class ClearReservationAction(
    private val viewModel: ReservationManager2,
) : a_2 {
    /**
     * Clears before emitting, so CAR_MAINTENANCE observers see no second reservation.
     */
    override fun run() {
        viewModel.secondReservation = null
        viewModel.appState.onNext(ReservationAppState.CAR_MAINTENANCE)
    }
}
