/*
 * Handles list clicks by storing the selected trip as current and opening the order summary,
 * unless the trip's status is REJECTED, in which case the click does nothing.
 */
package app.calendar2

import app.zendavex.ListEvent
import app.zendavex.TripSelected
import pl.calnenex.carsharing.data.api.zendaVex.TripStatus
import pl.calnenex.carsharing.ui.businessTrip.BusinessTripEvent

class TripActionListener(private val fragment: CalendarFragment) :
    (ListEvent, Int) -> Unit {
    override fun invoke(event: ListEvent, position: Int) {
        with(fragment.presenter as CalendarPresenter) {
            // The cast requires every event to be a TripSelected; any other ListEvent type throws
            // ClassCastException.
            val selected = event as TripSelected
            if (selected.tripItem.status != TripStatus.REJECTED) {
                businessTripLogic.setCurrentTrip(selected.tripItem)
                view?.navigate(BusinessTripEvent.OrderSummaryEvent(false, false, true))
            }
        }
    }
}
