package app.reservation2

import util.function.c_2
import pl.calnenex.carsharing.data.common.ReservationAppState

class MaintenanceErrorConsumer(
    private val viewModel: ReservationManager2,
) : c_2<Throwable> {
    /**
     * Every error maps to CAR_MAINTENANCE; the throwable is not inspected.
     */
    override fun accept(it: Throwable) {
        viewModel.appState.onNext(ReservationAppState.CAR_MAINTENANCE)
    }
}
