/*
 * Asks the reservation view to show the reserved vehicle's location; with no reservation, or a
 * null coordinate, 0.0 is passed for that coordinate.
 */
package app.reservation5

import android.view.View
import reservation.ReservationPresenter

class LocationClickListener(val owner: CarReservationFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        (owner.mPresenter as ReservationPresenter).apply {
            view?.showLocation(
                reservationManager.getVehicleReservation()?.lat ?: 0.0,
                reservationManager.getVehicleReservation()?.lon ?: 0.0
            )
        }
    }
}
