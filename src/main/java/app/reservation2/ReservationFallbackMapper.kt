/*
 * On any error, resumes with a Single of the reservation given at construction, so the failure
 * never reaches downstream.
 */
package app.reservation2

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import pl.calnenex.carsharing.data.api.reservation.Reservation

class ReservationFallbackMapper(
    private val reservation: Reservation,
) : Function<Throwable, Single<Reservation>> {
    override fun apply(it: Throwable): Single<Reservation> {
        return Single.just(reservation)
    }
}
