/*
 * Failure callback for PIN generation. It maps the failure to a title and description from
 * resources and posts them to the view as a failed PIN event. It then hides progress and
 * re-enables input.
 */
package app.refueling

import app.errormap.DrivingState
import app.errormap.Failure
import app.errormap.ReservationFailureCategory
import pl.calnenex.carsharing.data.common.RefuelingPinErrorData
import pl.calnenex.carsharing.ui.main.PinErrorAction as MainPinErrorAction
import pl.express.traficar.R

class PinErrorAction(private val presenter: RefuelingPinPresenter) :
    (Failure) -> Unit {
    override fun invoke(error: Failure) {
        val view = presenter.view
        if (view != null) {
            val resources = presenter.resourceProvider
            // Failures are compared by equality in this order. Reservation and ignition-on errors
            // get their own titles. A PIN that was not generated, too short a driving distance and
            // any unmatched failure all share the generic error subtitle, each with its own
            // description.
            val errorData =
                if (error == ReservationFailureCategory.ReservationError) {
                    RefuelingPinErrorData(
                        title = resources.getString(R.string.refueling_pin_title_reservation_error),
                        description = resources.getString(R.string.refueling_pin_description_reservation_error)
                    )
                } else if (error == DrivingState.IgnitionOnError) {
                    RefuelingPinErrorData(
                        title = resources.getString(R.string.refueling_pin_title_ignition_on_error),
                        description = resources.getString(R.string.refueling_pin_description_ignition_on_error)
                    )
                } else if (error == DrivingState.PinNotGenerated) {
                    RefuelingPinErrorData(
                        title = resources.getString(R.string.refueling_pin_subtitle_error),
                        description = resources.getString(R.string.refueling_pin_description_error)
                    )
                } else if (error == DrivingState.ShortDrivingDistance) {
                    RefuelingPinErrorData(
                        title = resources.getString(R.string.refueling_pin_subtitle_error),
                        description = resources.getString(R.string.refueling_pin_too_short_distance_description_error)
                    )
                } else {
                    RefuelingPinErrorData(
                        title = resources.getString(R.string.refueling_pin_subtitle_error),
                        description = resources.getString(R.string.refueling_description_other_error)
                    )
                }
            // The event is posted only if a view was bound when the failure arrived.
            view.postEvent(MainPinErrorAction.Failed(errorData))
        }
        // These two calls sit outside the view check, each through ?.; so input locked by
        // PinSubmitAction is unlocked again after any failure.
        presenter.view?.hideProgress()
        presenter.view?.enableInput()
    }
}
