/*
 * Forwards each emitted VehicleReservation to the owner's processVehicleReservation, leaving all
 * handling to ReservationManager2.
 */
package app.reservation2

import io.reactivex.rxjava3.functions.Consumer
import pl.calnenex.carsharing.data.api.reservation.VehicleReservation

class ReservationLoadConsumer(
    private val owner: ReservationManager2
) : Consumer<VehicleReservation> {
    override fun accept(reservation: VehicleReservation) {
        owner.processVehicleReservation(reservation)
    }
}
