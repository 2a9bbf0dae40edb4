/*
 * When a reservation arrives, loads the nearest cars for it and passes them to a
 * NearestCarsCallback bound to the same reservation and presenter.
 */
package app.map

import pl.calnenex.carsharing.data.api.reservation.VehicleReservation
import io.reactivex.rxjava3.kotlin.addTo

class ReservationLoadCallback(private val presenter: MapPresenter) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val reservation = p1 as VehicleReservation
        val disposable = presenter.run {
            carLogic.loadNearestCars(reservation, view, NearestCarsCallback(reservation, this))
        }
        // The disposable is kept so that presenter.disposables controls the loading request.
        disposable.addTo(presenter.disposables)
    }
}
