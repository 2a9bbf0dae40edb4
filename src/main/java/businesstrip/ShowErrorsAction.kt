/*
 * Posts a dismiss event, then a business trips event, to the view in that order; nothing happens
 * without a view.
 */
package businesstrip

import pl.calnenex.carsharing.ui.businessTrip.BusinessTripEvent

class ShowErrorsAction(private val presenter: BusinessTripPresenter) : () -> Unit {
    override fun invoke() {
        presenter.view?.postEvent(BusinessTripEvent.DismissEvent)
        presenter.view?.postEvent(BusinessTripEvent.BusinessTripsEvent)
    }
}
