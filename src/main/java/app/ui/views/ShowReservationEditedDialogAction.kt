/*
 * BusinessTripPresenter passes this to both the trip submit and update calls; it shows the
 * reservation-edited dialog with the finish button text and success icon, whose onClick3 handler
 * runs ReservationFinishedAction.
 */
package app.ui.views

import app.maintenance.DialogHost
import pl.express.traficar.R

class ShowReservationEditedDialogAction(
    private val presenter: BusinessTripPresenter
) : () -> Unit {
    override fun invoke() {
        // With no view attached, nothing is shown.
        presenter.view?.let { view ->
            DialogHost.BaseViewDialogs.showDialog(
                baseView = view,
                message = presenter.resourceProvider.getString(R.string.csb_reservation_edited),
                onClick2 = null,
                onClick = null,
                buttonText = presenter.resourceProvider.getString(R.string.rv_finish_btn),
                showButton = null,
                onClick3 = ReservationFinishedAction(presenter),
                icon = R.drawable.ic_success_dialog
            )
        }
    }
}
