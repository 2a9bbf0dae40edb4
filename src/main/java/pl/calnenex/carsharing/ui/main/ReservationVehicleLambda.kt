/*
 * Runs after a vehicle reservation. It logs the reservation to analytics as a car reservation or,
 * for any other vehicle type, as another kind. It then sends the presenter a user-state refresh
 * followed by a reset.
 */
package pl.calnenex.carsharing.ui.main

import app.callbacks.RefreshUserStateEvent
import pl.calnenex.carsharing.data.api.car.VehicleType
import pl.calnenex.carsharing.data.api.reservation.VehicleReservation

class ReservationVehicleLambda(
    private val reservation: VehicleReservation,
    private val owner: MainPresenter
) : () -> Unit {
    override fun invoke() {
        when (reservation.vehicleType) {
            VehicleType.CAR -> owner.analyticsManager.logCarReservation()
            else -> owner.analyticsManager.logOtherReservation()
        }
        // The refresh event is sent before MainAction.Reset, and this order is kept on every call.
        owner.handleEvent(RefreshUserStateEvent(true))
        owner.handleEvent(MainAction.Reset)
    }

}
