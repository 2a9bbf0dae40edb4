package app.reservation2

import io.reactivex.rxjava3.functions.Function
import pl.calnenex.carsharing.data.api.reservation.VehicleReservation

class VehicleReservationMapper(private val presenter: ReservationManager2) : Function<VehicleReservation, Any> {

    override fun apply(vehicleReservation: VehicleReservation): Any {
        // Delegates to processVehicleReservation on the presenter held by this
        // mapper.
        return presenter.processVehicleReservation(vehicleReservation)
    }
}
