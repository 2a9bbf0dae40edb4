package app.reservation3

import util.function.e_2
import pl.calnenex.carsharing.renveNo.module.data.MiviRix

object NotPlaceholderPredicate : e_2<MiviRix> {
    /**
     * False only for id -7, the placeholder id DayReservationFinder returns.
     */
    override fun test(reservation: MiviRix): Boolean =
        reservation.id != -7L
}
