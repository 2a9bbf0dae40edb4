package app.reservation2

import ma.p_2
import util.function.d_2
import pl.calnenex.carsharing.data.api.reservation.Reservation
import pl.calnenex.carsharing.data.api.reservation.SecondReservation

class ReservationFetchMapper(
    private val reservation: Reservation,
) : d_2<SecondReservation, p_2<Reservation>> {
    /**
     * The SecondReservation is discarded; this always yields the reservation captured at
     * construction.
     */
    override fun apply(it: SecondReservation): p_2<Reservation> {
        return p_2.f(reservation)
    }
}
