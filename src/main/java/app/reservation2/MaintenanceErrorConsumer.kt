/*
 * On any error, moves the reservation app state to CAR_MAINTENANCE without reading the Throwable.
 */
package app.reservation2

import io.reactivex.rxjava3.functions.Consumer
import pl.calnenex.carsharing.data.common.ReservationAppState

class MaintenanceErrorConsumer(
    private val viewModel: ReservationManager2,
) : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        viewModel.appState.onNext(ReservationAppState.CAR_MAINTENANCE)
    }
}
