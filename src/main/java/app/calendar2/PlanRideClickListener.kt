/*
 * On a plan-ride click, asks the presenter's bound view to navigate to the trip-type choice;
 * nothing happens while no view is bound.
 */
package app.calendar2

import android.view.View
import pl.calnenex.carsharing.ui.businessTrip.BusinessTripEvent

class PlanRideClickListener(
    private val fragment: CalendarFragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        (fragment.presenter as CalendarPresenter).view?.navigate(BusinessTripEvent.TripTypeEvent)
    }
}
