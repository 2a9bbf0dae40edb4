/*
 * Handles one result whose type depends on kind. Kind 0 reports a scooter-rental failure through
 * MainPresenter, and kind 1 shows business car offers. Any other kind restarts a
 * CarMaintenancePresenter's reservation timer from a Reservation. Target and data are cast by
 * kind, so a mismatch throws ClassCastException.
 */
package app.callbacks

import app.errormap.Failure
import app.seltevel.CarMaintenancePresenter
import app.format.TimeFormatUtils
import teltevan.BusinessCarGroupsPresenter
import pl.calnenex.carsharing.data.api.zendaVex.BusinessCarOffer
import pl.calnenex.carsharing.data.api.reservation.Reservation
import pl.calnenex.carsharing.ui.main.MainPresenter
import java.time.ZoneId
import java.util.concurrent.TimeUnit

class MultiStepResultHandler(val target: Any, val kind: Int) : Function1<Any, Unit> {
    override fun invoke(data: Any) {
        when (kind) {
            0 -> {
                val finalError = data as Failure
                val presenter = target as MainPresenter
                // The view receives the failure before handleReservationError runs with the three
                // trailing arguments left null.
                presenter.view?.showScooterRental(null, finalError)
                presenter.handleReservationError(finalError, null, null, null)
            }
            1 -> {
                val offer = data as BusinessCarOffer
                (target as BusinessCarGroupsPresenter).view?.showCarOffers(offer)
            }
            else -> {
                val reservation = data as Reservation
                val presenter = target as CarMaintenancePresenter
                // Reset first, so only the status-4 branch can leave rent mode on.
                presenter.isRentMode = false

                val reservationTimer = presenter.reservationTimer
                // Matches on the status's ordinal position, so reordering that enum changes which
                // branch runs. Ordinals other than 0 and 4 start no timer.
                when (reservation.status.ordinal) {
                    0 -> {
                        val bookedMillis = TimeFormatUtils.remainingTimeMillis(reservation.addDate)
                        reservationTimer.startSeconds(bookedMillis)
                    }
                    4 -> {
                        // A null holdStartDate skips the timer, but rent mode is still switched on
                        // below.
                        reservation.holdStartDate?.let { holdStartDate ->
                            val rentalMillis = System.currentTimeMillis() - holdStartDate.atZone(ZoneId.of("Poland")).toInstant().toEpochMilli()
                            val rentalSeconds = TimeUnit.MILLISECONDS.toSeconds(rentalMillis)

                            reservationTimer.startTicking(rentalSeconds)
                        }
                        presenter.isRentMode = true
                    }
                }
            }
        }
    }
}
