/*
 * Routes items by kind. Kind 0 stores a SecondReservation on a ReservationManager2 target and
 * announces it; any other kind calls showRetry on a nullable DialogHost target.
 */
package app.reservation2

import app.maintenance.DialogHost as ReservationPresenter
import io.reactivex.rxjava3.functions.Consumer
import pl.calnenex.carsharing.data.api.reservation.SecondReservation
import pl.calnenex.carsharing.data.common.ReservationAppState

class ReservationEventConsumer(
    private val target: Any?,
    private val kind: Int
) : Consumer<Any> {

    override fun accept(it: Any) {
        when (kind) {
            0 -> {
                // Handle SecondReservation item
                val reservation = it as SecondReservation
                // Both casts are unchecked: a mismatched item or target throws ClassCastException.
                val b = target as ReservationManager2
                // The reservation is stored before CAR_SECOND_RESERVATION is emitted, so appState
                // observers can read the new value.
                b.secondReservation = reservation
                b.appState.onNext(ReservationAppState.CAR_SECOND_RESERVATION)
            }
            else -> {
                val b = target as ReservationPresenter?
                b?.showRetry()
            }
        }
    }

}
