package app.reservation2

import ma.p_2
import util.function.d_2
import pl.calnenex.carsharing.data.api.reservation.Reservation

class ReservationFallbackMapper(
    private val reservation: Reservation,
) : d_2<Throwable, p_2<Reservation>> {
    /**
     * The error is swallowed and replaced by the reservation captured at construction.
     */
    override fun apply(it: Throwable): p_2<Reservation> {
        return p_2.f(reservation)
    }
}
