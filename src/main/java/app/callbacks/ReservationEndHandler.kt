/*
 * Kind 0 ignores the data and clears the main view's car markers. Any other kind restarts a
 * CarMaintenancePresenter's reservation timer from a SecondReservation's end date.
 */
package app.callbacks

import app.seltevel.CarMaintenancePresenter
import app.format.TimeFormatUtils
import app.maintenance.LegacyBasePresenter
import pl.calnenex.carsharing.data.api.reservation.SecondReservation
import pl.calnenex.carsharing.ui.main.MainPresenter

/**
 * The presenter is typed broadly, so each branch casts it to the subtype its kind requires.
 */
class ReservationEndHandler(val presenter: LegacyBasePresenter<*, *>, val kind: Int) : Function1<Any, Unit> {
    override fun invoke(data: Any) {
        when (kind) {
            0 -> {
                (presenter as MainPresenter).view?.clearCarMarkers()
            }
            else -> {
                val reservation = data as SecondReservation
                val p = presenter as CarMaintenancePresenter
                // Remaining time until reservationEndDate, computed by TimeFormatUtils and passed
                // straight to the timer.
                val remainingTimeMillis = TimeFormatUtils.remainingTimeMillis(reservation.reservationEndDate)
                p.reservationTimer.startSeconds(remainingTimeMillis)
            }
        }
    }
}
