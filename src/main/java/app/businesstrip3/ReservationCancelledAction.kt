/*
 * Reports a cancelled reservation. If a view is attached it shows the cancelled message, then
 * dispatches Offline and then NoReservations; with no view it does nothing.
 */
package app.businesstrip3

import pl.calnenex.carsharing.ui.futureReservation.ReservationViewState
import app.express.traficar.R

class ReservationCancelledAction(
    private val presenter: BusinessTripPresenter
) : () -> Unit {

    override fun invoke() {
        val view = presenter.view
        if (view != null) {
            view.showInfoRes(R.string.wrong_qr_code_reservation_cancelled)
            view.dispatch(ReservationViewState.Offline)
            view.dispatch(ReservationViewState.NoReservations)
        }
    }
}
