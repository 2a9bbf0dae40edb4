/*
 * Performs the cancel once the confirmation is accepted. For a non-null booking id it asks the
 * schedule reservation service to cancel, with ReservationCancelledAction and an
 * OfferActionCallback as its callbacks; a null id does nothing.
 */
package app.businesstrip3

import offers.OfferActionCallback
import rx.RxUtils

class CancelReservationAction(
    private val presenter: BusinessTripPresenter,
    private val bookingId: Int?
) : (Int?) -> Unit {

    override fun invoke(confirmed: Int?) {
        if (bookingId != null) {
            RxUtils.addTo(
                presenter.scheduleReservationLogic.cancelReservation(
                    bookingId,
                    presenter.view,
                    ReservationCancelledAction(presenter),
                    OfferActionCallback(presenter, 1)
                ), presenter.disposables
            )
        }
    }
}
