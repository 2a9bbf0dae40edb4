/*
 * Passes an item unless the owner's stored vehicleReservation is RESERVED with no time left. The
 * tested item itself is never inspected.
 */
package app.reservation2

import app.format.TimeFormatUtils
import io.reactivex.rxjava3.functions.Predicate
import pl.calnenex.carsharing.data.api.reservation.ReservationStatus
import pl.calnenex.carsharing.data.api.reservation.VehicleReservation

class NotReservedFilter(
    private val owner: ReservationManager2
) : Predicate<VehicleReservation> {
    override fun test(it: VehicleReservation): Boolean {
        val remainingTimeMs = TimeFormatUtils.remainingTimeMillis(owner.vehicleReservation?.reservationAddDate)

        // This is the exact negation of ReservedStatusFilter. A null vehicleReservation has a null
        // status, so it passes.
        return owner.vehicleReservation?.status != ReservationStatus.RESERVED
                || remainingTimeMs > 0L
    }
}
