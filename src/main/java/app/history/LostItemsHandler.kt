/*
 * Forwards a lost-items response to the presenter's view with the reservation id captured at
 * construction, and does nothing if no view is bound.
 */
package app.history

import pl.calnenex.carsharing.data.api.reservation.LostItemsResponse

class LostItemsHandler(val presenter: ReservationViewModel, val reservationId: Long) : (LostItemsResponse) -> Unit {

    override fun invoke(response: LostItemsResponse) {
        presenter.view?.showLostItems(response, reservationId)
    }
}
