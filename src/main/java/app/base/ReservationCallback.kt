/*
 * Reservation-related result callback chosen by kind; target is any LegacyBasePresenter, but each
 * branch casts it to the concrete presenter it needs and the result to the type it expects.
 */
package app.base

import app.maintenance.LegacyBasePresenter
import pl.calnenex.carsharing.data.api.reservation.Reservation
import pl.calnenex.carsharing.data.api.reservation.ReservationStatus
import pl.calnenex.carsharing.data.api.scheduleReservation.RelocationVehicles
import pl.calnenex.carsharing.ui.futureReservation.FutureReservationPresenter
import pl.calnenex.carsharing.ui.maintenance.selteVel.MaintenancePresenter

class ReservationCallback(
    private val target: LegacyBasePresenter<*, *>,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (kind) {
            0 -> {
                val reservation = result as Reservation
                // Only RESERVED and HOLD count as active; any other status leaves the view
                // untouched.
                if (reservation.status == ReservationStatus.RESERVED ||
                    reservation.status == ReservationStatus.HOLD
                ) {
                    (target as MaintenancePresenter).view?.onReservationActive()
                }
            }

            else -> {
                val vehicle = result as RelocationVehicles
                // Success needs both lists empty; for example no active vehicles but one history
                // entry leads to showRefresh instead.
                if (vehicle.active.isEmpty() && vehicle.history.isEmpty()) {
                    (target as FutureReservationPresenter).view?.showSuccess()
                } else {
                    (target as FutureReservationPresenter).view?.showRefresh()
                }
            }
        }
    }
}
