/*
 * Compares with the arguments swapped so that later dates come first; null dates sort last, and
 * any argument that is not a Reservation makes the cast throw.
 */
package app.history.mapping

import pl.calnenex.carsharing.data.api.reservation.Reservation
import java.util.Comparator

// Orders reservations newest first.
class ReservationAddDateComparator2 : Comparator<Any?> {
    override fun compare(any1: Any?, any2: Any?): Int =
        compareValues(
            (any2 as Reservation).addDate,
            (any1 as Reservation).addDate
        )
}
