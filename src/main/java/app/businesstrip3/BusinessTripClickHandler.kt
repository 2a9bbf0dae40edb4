/*
 * Handles a click on the reservation summary fragment by starting a cancel. In the preview flow it
 * dispatches the cancel sheet for the current business trip. Otherwise it logs the cancel and
 * dispatches a confirmation that carries the booking id, price, description and a
 * CancelReservationAction to run once the confirmation is accepted.
 */
package app.businesstrip3

import android.view.View
import pl.calnenex.carsharing.ui.businessTrip.BusinessTripEvent
import pl.calnenex.carsharing.ui.futureReservation.ReservationViewState
import app.express.traficar.R

class BusinessTripClickHandler(
    private val fragment: ReservationSummaryFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        val presenter = fragment.mPresenter as BusinessTripPresenter
        val id = fragment.arguments?.getInt("id")
        val isPreviewFlow = fragment.arguments?.getBoolean("isPreviewFlow")
        // A missing argument bundle or flag counts as not preview, and with no current trip the
        // sheet gets id 0.
        if (isPreviewFlow == true) {
            val currentItem = presenter.businessTripLogic.getCurrentTrip()
            presenter.view?.dispatch(BusinessTripEvent.CancelSheetEvent(currentItem?.id ?: 0))
        } else {
            presenter.analyticsManager.logCancelSpotReservation()
            presenter.view?.dispatch(
                ReservationViewState.CancelConfirmation(
                    id,
                    presenter.defaultPrice,
                    presenter.cancelDescription ?: presenter.resourceProvider.getString(R.string.cancel_price_description),
                    CancelReservationAction(presenter, id)
                )
            )
        }
    }
}
