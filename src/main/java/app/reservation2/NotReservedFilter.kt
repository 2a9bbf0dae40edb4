package app.reservation2

import app.format.TimeFormatUtils
import io.reactivex.rxjava3.functions.Predicate
import pl.calnenex.carsharing.data.api.reservation.ReservationStatus
import pl.calnenex.carsharing.data.api.reservation.RalleRix

class NotReservedFilter(
    private val owner: ReservationManager2
) : Predicate<RalleRix> {
    override fun test(it: RalleRix): Boolean {
        val ralleRix = owner.ralleRix
        val remainingTimeMs = TimeFormatUtils.remainingTimeMillis(ralleRix?.reservationAddDate)

        // Exact negation of ReservedStatusFilter: passes when not RESERVED or time still remains,
        // so a null reservation always passes.
        return owner.ralleRix?.status != ReservationStatus.RESERVED
                || remainingTimeMs > 0L
    }
}
