/*
 * On each emitted value, which is ignored, routes the view to the reserved vehicle's coordinates
 * and passes the reservation back to the presenter. With no reservation, nothing is routed or
 * updated.
 */
package reservation

import geo.LatLngFactory
import pl.calnenex.carsharing.data.api.reservation.VehicleReservation
import pl.calnenex.carsharing.ui.main.ReservationAction

class ReservationLocationAction(private val presenter: ReservationPresenter) : (Long) -> Unit {
    override fun invoke(p1: Long) {
        val rent = presenter.reservationManager.getVehicleReservation()
        val loc = if (rent != null) LatLngFactory.create(rent.lat, rent.lon) else null
        if (loc != null) {
            presenter.view?.dispatch(ReservationAction.ToCarRoute(loc))
            val rnt: VehicleReservation? = presenter.reservationManager.getVehicleReservation()
            if (rnt != null) {
                presenter.updateReservation(rnt)
            }
        }
    }
}
