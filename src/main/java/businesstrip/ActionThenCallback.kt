/*
 * Posts a dismiss event to the presenter's view, if one is attached, then runs the optional
 * completion callback.
 */
package businesstrip

import pl.calnenex.carsharing.ui.businessTrip.BusinessTripEvent

class ActionThenCallback(
    private val presenter: BusinessTripPresenter,
    private val onDone: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        presenter.view?.postEvent(BusinessTripEvent.DismissEvent)
        onDone?.invoke()
    }
}
