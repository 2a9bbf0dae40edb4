/*
 * Stores the chosen start date and hub in the reservation summary, then tells the view it is
 * finished. With no summary, both writes are skipped, but Finished is still dispatched.
 */
package app.reservation6

import java.time.LocalDateTime
import pl.calnenex.carsharing.data.api.scheduleReservation.HubLocation
import pl.calnenex.carsharing.ui.futureReservation.ReservationViewState

class ReservationUpdateAction constructor(
    private val presenter: ScheduleReservationPresenter,
    private val startDate: LocalDateTime,
    private val hub: HubLocation?,
) : () -> Unit {

    override fun invoke() {
        presenter.scheduleReservationLogic.getReservationSummary()?.startDate = startDate
        // A null hub overwrites any hub already stored.
        presenter.scheduleReservationLogic.getReservationSummary()?.hub = hub
        presenter.view?.dispatch(ReservationViewState.Finished)
    }
}
