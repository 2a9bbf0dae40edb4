/*
 * Dispatches BackEvent to the presenter's view to go back to the trip list. It is used after a
 * successful submit or pick-up, and it does nothing when no view is attached.
 */
package app.businesstrip3

import pl.calnenex.carsharing.ui.businessTrip.BusinessTripEvent

class ShowTripListAction(
    private val presenter: BusinessTripPresenter
) : () -> Unit {

    override fun invoke() {
        val view = presenter.view
        if (view != null) {
            view.dispatch(BusinessTripEvent.BackEvent)
        }
    }
}
