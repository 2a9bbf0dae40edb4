/*
 * Runs after a reservation extension succeeds: it records an analytics event for scooters or other
 * vehicles, shows loading, resets the main screen, hides the extend button and then shows an info
 * message.
 */
package reservation

import pl.calnenex.carsharing.data.api.car.VehicleType
import pl.calnenex.carsharing.ui.main.MainAction
import pl.express.traficar.R
import app.toast.MessageType

class ExtendedNotifier(private val presenter: ReservationPresenter) : () -> Unit {
    override fun invoke() {
        val reservation = presenter.reservationManager.getVehicleReservation()
        // No event is tracked when there is no reservation or its vehicle type is null.
        reservation?.vehicleType?.let {
            if (it == VehicleType.SCOOTER) {
                presenter.eventSink.trackScooterReservationExtended()
            } else {
                presenter.eventSink.trackCarReservationExtended()
            }
        }
        presenter.view?.showLoading()
        presenter.view?.dispatch(MainAction.Reset)
        presenter.view?.hideExtendButton()
        // Business users get the business title; other users get the standard title with the car
        // name as its description.
        val (title, description) = if (presenter.isBusiness) {
            presenter.resources.getString(R.string.extended_reservation_notification_for_business_title) to
                    presenter.resources.getString(R.string.empty_string)
        } else {
            presenter.resources.getString(R.string.extended_reservation_notification_title) to
                    presenter.carName
        }
        presenter.view?.showMessage(title, description, MessageType.INFO)
    }
}
