/*
 * Stores a fetched second reservation and then switches the app state to CAR_SECOND_RESERVATION.
 */
package app.reservation2

import io.reactivex.rxjava3.functions.Consumer
import pl.calnenex.carsharing.data.api.reservation.SecondReservation
import pl.calnenex.carsharing.data.common.ReservationAppState

class SecondReservationConsumer(
    private val viewModel: ReservationManager2,
) : Consumer<SecondReservation> {
    override fun accept(it: SecondReservation) {
        // Assigned before onNext, so anything reacting to the new state already finds the second
        // reservation set.
        viewModel.secondReservation = it
        viewModel.appState.onNext(ReservationAppState.CAR_SECOND_RESERVATION)
    }
}
