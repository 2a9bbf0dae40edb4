package app.reservation2

import app.errormap.FailureException
import app.errormap.ReservationFailureCategory
import ma.p_2
import util.function.f_2
import pl.calnenex.carsharing.data.api.reservation.ReservationStatus
import za.i_2

/**
 * Starts rental after reservation or checks if rental was started.
 */
class ReservationStartSupplier(private val presenter: ReservationManager2, private val vin: String) : f_2<Any> {

    override fun get(): Any {
        val configuration = presenter.configuration
        val reservationStatus = if (configuration.isReservationMode()) {
            presenter.reservation?.status
        } else {
            presenter.ralleRix?.status
        }

        // If the active mode has no reservation, fail with NoActiveReservation before any request
        // is sent.
        if (reservationStatus == null) {
            return p_2.e<Any>(FailureException(ReservationFailureCategory.NoActiveReservation))
        }
        val reservationStatus1 = ReservationStatus.RENT
        val rentalRequest = presenter.rentalRequest

        // holdActive is set before the start request, so later calls during the hold only check
        // whether the rental started. TaskRunner case 0 clears it.
        if(reservationStatus != reservationStatus1 && !presenter.holdActive) {
            presenter.holdActive = true
            return i_2(
                    rentalRequest.initStartRental(vin),
                    StartRentalResponseConsumer(presenter))
        }
        // Also reached when the status is already RENT.
        return i_2(rentalRequest.checkRentalStarted(), ReservationManagerConsumer(presenter, 0))
    }
}
