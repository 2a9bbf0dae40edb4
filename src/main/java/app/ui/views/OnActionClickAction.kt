/*
 * Sends BackEvent to the view; does nothing if the view is absent or not a PricePackageView.
 */
package app.ui.views

import pl.calnenex.carsharing.ui.businessTrip.BusinessTripEvent

class OnActionClickAction(
    private val presenter: BusinessTripPresenter
) : () -> Unit {
    override fun invoke() {
        (presenter.view as? PricePackageView)?.sendEvent(BusinessTripEvent.BackEvent)
    }
}
