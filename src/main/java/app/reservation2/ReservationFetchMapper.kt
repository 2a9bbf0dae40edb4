/*
 * Discards the emitted second reservation and returns a new Single of the reservation given at
 * construction each time it is called.
 */
package app.reservation2

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import pl.calnenex.carsharing.data.api.reservation.Reservation
import pl.calnenex.carsharing.data.api.reservation.SecondReservation

class ReservationFetchMapper(
    private val reservation: Reservation,
) : Function<SecondReservation, Single<Reservation>> {
    override fun apply(it: SecondReservation): Single<Reservation> {
        return Single.just(reservation)
    }
}
