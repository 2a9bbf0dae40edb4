/*
 * True only when the owner's vehicleReservation is RESERVED and the remaining time since its
 * reservationAddDate is zero or less. For example, -500 ms passes but 1 ms does not.
 */
package app.reservation2

import app.format.TimeFormatUtils
import io.reactivex.rxjava3.functions.Predicate
import pl.calnenex.carsharing.data.api.reservation.ReservationStatus

class ReservedStatusFilter(
    private val owner: ReservationManager2
) : Predicate<Any> {
    override fun test(it: Any): Boolean {
        val remainingTimeMs = TimeFormatUtils.remainingTimeMillis(owner.vehicleReservation?.reservationAddDate)

        return owner.vehicleReservation?.status == ReservationStatus.RESERVED && remainingTimeMs <= 0L
    }
}
