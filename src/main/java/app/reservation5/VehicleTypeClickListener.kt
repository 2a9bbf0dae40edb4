/*
 * Click handler that shows the reserved car's vehicle type through the presenter's router, as a
 * VehicleTypeListener, only when the router is non-null.
 */
package app.reservation5

import pl.calnenex.carsharing.data.api.car.VehicleType
import reservation.ReservationPresenter
import reservation.VehicleTypeListener

class VehicleTypeClickListener(private val owner: CarReservationFragment) : android.view.View.OnClickListener {
    override fun onClick(view: android.view.View) {
        val presenter = this.owner.mPresenter as ReservationPresenter
        val listener = presenter.router as VehicleTypeListener?
        if (listener != null) {
            val reservation = presenter.reservationManager.reservation
            var vehicleType = if (reservation != null) reservation.reservedCar?.vehicleType else null
            // With no reservation, no reserved car or no vehicle type, the type falls back to
            // VehicleType.CAR.
            if (vehicleType == null) {
                vehicleType = VehicleType.CAR
            }
            listener.showVehicleType(vehicleType)
        }
    }
}
