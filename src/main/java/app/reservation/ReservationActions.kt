/*
 * Ends a ride for a RentalPresenter when invoked. It records a scooter or general rental-end
 * analytics event, asks the view to refresh user state, disables config, then shows progress, the
 * ride-ended state and the reservation status.
 */
package app.reservation

import app.callbacks.RefreshUserStateEvent
import pl.calnenex.carsharing.data.api.car.VehicleType
import app.pro.consumption.RentalPresenter

class ReservationActions(private val id: Int, private val b: Any) : () -> Unit {
    override fun invoke() = with(b as RentalPresenter) {
        if (vehicleType == VehicleType.SCOOTER)
            analyticsManager.trackScooterRentalEnd()
        else analyticsManager.trackRentalEnd()

        view?.sendEvent(RefreshUserStateEvent(true))
        config.setEnabled(false)
        view?.showProgress()
        view?.showRideEnded()
        // The reservation id is passed only for a private rental, and null otherwise.
        view?.showReservationStatus(if (isPrivateRental) reservationId else null, vehicleType)
        return@with
    }
}
