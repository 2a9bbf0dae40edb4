/*
 * Drops the second reservation and then moves the app state to CAR_MAINTENANCE each time the Rx
 * Action runs.
 */
package app.reservation2

import io.reactivex.rxjava3.functions.Action
import pl.calnenex.carsharing.data.common.ReservationAppState

class ClearReservationAction(
    private val viewModel: ReservationManager2,
) : Action {
    override fun run() {
        viewModel.secondReservation = null
        viewModel.appState.onNext(ReservationAppState.CAR_MAINTENANCE)
    }
}
