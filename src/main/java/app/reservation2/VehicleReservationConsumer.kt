/*
 * An RxJava consumer that writes each reservation it receives into the ReservationManager2's
 * vehicleReservation, replacing the previous value.
 */
package app.reservation2

import io.reactivex.rxjava3.functions.Consumer
import pl.calnenex.carsharing.data.api.reservation.VehicleReservation

class VehicleReservationConsumer(
    private val viewModel: ReservationManager2,
) : Consumer<VehicleReservation> {
    override fun accept(it: VehicleReservation) {
        viewModel.vehicleReservation = it
    }
}
