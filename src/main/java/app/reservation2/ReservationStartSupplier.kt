/*
 * Chooses, on each call, which rental request to issue. The status comes from the stored
 * reservation in reservation mode and from the vehicle reservation otherwise. If that status is
 * not RENT and no hold is active, the code sets holdActive and starts the rental, storing the
 * response through StartRentalResponseConsumer. Otherwise it checks whether the rental has started
 * and passes the result to ReservationUpdateConsumer2.
 */
package app.reservation2

import app.errormap.FailureException
import app.errormap.ReservationFailureCategory
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Supplier
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess
import pl.calnenex.carsharing.data.api.reservation.ReservationStatus

/**
 * Starts rental after reservation or checks if rental was started.
 */
class ReservationStartSupplier(private val presenter: ReservationManager2, private val vin: String) : Supplier<Any> {

    override fun get(): Any {
        val configuration = presenter.configuration
        val reservationStatus = if (configuration.isReservationMode()) {
            presenter.reservation?.status
        } else {
            presenter.vehicleReservation?.status
        }

        // If the active mode has no reservation, fail with NoReservation before any request
        // is sent.
        if (reservationStatus == null) {
            return Single.error<Any>(FailureException(ReservationFailureCategory.NoReservation))
        }
        val reservationStatus1 = ReservationStatus.RENT
        val rentalRequest = presenter.rentalRequest

        // holdActive is set before the request goes out, so a second call made while it is set
        // takes the check path instead of starting the rental again; TaskRunner's case 0 resets
        // it. Example: status RENT always takes the check path, even when no hold is active.
        if(reservationStatus != reservationStatus1 && !presenter.holdActive) {
            presenter.holdActive = true
            return SingleDoOnSuccess(
                    rentalRequest.initStartRental(vin),
                    StartRentalResponseConsumer(presenter))
        }
        return SingleDoOnSuccess(rentalRequest.checkRentalStarted(), ReservationUpdateConsumer2(presenter, 0))
    }
}
