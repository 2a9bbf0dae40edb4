package app.history.mapping

import pl.calnenex.carsharing.data.api.reservation.Reservation

/** Orders reservations from the latest add date to the earliest. */
class ReservationAddDateComparator : Comparator<Reservation> {
    /**
     * The arguments are swapped, so the ascending date comparison yields newest first.
     */
    override fun compare(o1: Reservation, o2: Reservation): Int =
        compareValues(o2.addDate, o1.addDate)
}
