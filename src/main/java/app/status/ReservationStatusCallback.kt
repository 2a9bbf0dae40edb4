package app.status

import app.reservation.ReservationPresenter
import pl.calnenex.carsharing.data.api.reservation.SecondReservation

/**
 * Applies the second reservation to its screen: the car's VIN becomes the id a cancel is sent
 * for, and the countdown runs to the reservation's end.
 */
class ReservationStatusCallback(private val presenter: ReservationPresenter) : (SecondReservation) -> Unit {
    override fun invoke(reservation: SecondReservation) {
        presenter.rentalId = reservation.vin
        presenter.endTime = reservation.reservationEndDate
        presenter.view?.showRegistrationNumber(reservation.regNumber)
        presenter.startCountdown(reservation.reservationEndDate)
    }
}
