/*
 * Rejects reservations with id -7, the placeholder DayReservationFinder returns.
 */
package app.reservation3

import io.reactivex.rxjava3.functions.Predicate
import pl.calnenex.carsharing.renveNo.module.data.MiviRix

object NotPlaceholderPredicate : Predicate<MiviRix> {
    override fun test(reservation: MiviRix): Boolean =
        reservation.id != -7L
}
