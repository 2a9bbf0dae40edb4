/*
 * Cancels the trip shown in the plan-ride screen when tapped, passing the trip's id, the
 * presenter's view and the fragment's onSetupComplete callback to the presenter's business trip
 * logic.
 */
package businesstrip

import android.view.View
import app.calendar.MonthChangeHandler
import pl.calnenex.carsharing.data.api.zendaVex.BusinessTripItem

class CancelClickListener(val fragment: PlanRideFragment, val businessTripItem: BusinessTripItem): View.OnClickListener {
    override fun onClick(view: View?) {
        // The cast throws ClassCastException if the fragment's presenter is not a
        // BusinessTripPresenter.
        val presenter = fragment.presenter as BusinessTripPresenter
        val id = businessTripItem.id
        val onSetupComplete = fragment.onSetupComplete
        presenter.businessTripLogic.cancelBusinessTrip(
            id,
            presenter.view,
            ActionThenCallback(presenter, onSetupComplete),
            MonthChangeHandler(presenter, 1)
        )
    }
}
