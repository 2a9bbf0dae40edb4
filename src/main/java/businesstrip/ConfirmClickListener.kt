/*
 * Handles the confirm button. It reads the fragment's picked start and end times and the typed
 * reason, then either updates the trip being edited or requests a new trip through the presenter's
 * business trip logic.
 */
package businesstrip

import account.delete.AccountDeclarationHandler
import android.view.View
import rx.RxUtils
import pl.calnenex.carsharing.data.api.zendaVex.BusinessTripRequest
import pl.calnenex.carsharing.databinding.FragmentPlanRideBinding

class ConfirmClickListener(val fragment: PlanRideFragment, val binding: FragmentPlanRideBinding): View.OnClickListener {
    override fun onClick(view: View?) {
        val presenter = fragment.presenter as BusinessTripPresenter
        // A null id, meaning no trip was passed in for editing, selects the create branch below.
        val editedRideId = fragment.editedTrip?.id
        val startTime = fragment.startTime
        val endTime = fragment.endTime
        // The reason is read from the text field at tap time rather than being cached, so it
        // matches what is on screen when confirming.
        val reason = binding.rideReasonEditText.text.toString()
        val onSetupComplete = fragment.onSetupComplete
        // An edited trip is updated, otherwise a new trip is created
        if (editedRideId != null) {
            // Only the update call's result is added to the presenter's disposables; whatever the
            // create call returns is not kept.
            RxUtils.addTo(
                presenter.businessTripLogic.updateBusinessTrip(
                    BusinessTripRequest(
                        startTime,
                        endTime,
                        reason
                    ),
                    editedRideId,
                    presenter.view,
                    ActionThenRunCallback(presenter, onSetupComplete),
                    ShowEditErrorAction(presenter)
                ),
                presenter.disposables
            )
        } else {
            // Creating needs no trip id, and ShowErrorsAction is not given onSetupComplete.
            presenter.businessTripLogic.requestBusinessTrip(
                BusinessTripRequest(startTime, endTime, reason),
                presenter.view,
                ShowErrorsAction(presenter),
                AccountDeclarationHandler(presenter, 1)
            )
        }
    }
}
