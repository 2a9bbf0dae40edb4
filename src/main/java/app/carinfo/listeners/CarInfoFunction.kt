/*
 * Acts as one callback whose behaviour depends on kind. Kind 0 reacts to car info bottom sheet
 * states, kinds 1 and 2 handle failures for two presenters, and other kinds set a Compose
 * toggleable state. Target and value are cast in each branch, so a mismatch throws
 * ClassCastException.
 */
package app.carinfo.listeners

import app.carsharing.support.letBoth
import app.carsharing.support.show
import app.errormap.Failure
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.toggleableState
import androidx.compose.ui.state.ToggleableState
import com.google.android.material.bottomsheet.BottomSheetBehavior
import pl.calnenex.carsharing.ui.futureReservation.FutureReservationPresenter
import pl.calnenex.carsharing.ui.main.MainAction
import pl.calnenex.carsharing.ui.main.MainCarEvent
import pl.calnenex.carsharing.ui.main.fragment.map.carInfo.CarInfoFragment
import pl.calnenex.carsharing.ui.maintenance.selteVel.MaintenancePresenter
import pl.express.traficar.R

class CarInfoFunction(
        val target: Any,
        val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // Bottom sheet state change of the car info screen
                val state = (value as Number).toInt()
                val fragment = target as CarInfoFragment
                // States other than expanded and hidden, such as collapsed or dragging, do
                // nothing.
                if (state != BottomSheetBehavior.STATE_EXPANDED) {
                    // Hiding clears the presenter's subscriptions first, then tells the view and
                    // sends NoCar before Closed.
                    if (state == BottomSheetBehavior.STATE_HIDDEN) {
                        with(fragment.presenter as CarInfoPresenter) {
                            disposables.clear()
                            view?.onCarInfoDismissed()
                            view?.let {
                                it.sendAction(MainCarEvent.NoCar)
                                it.sendAction(MainAction.Closed)
                            }
                        }
                    }
                } else {
                    with(fragment.presenter as CarInfoPresenter) {
                        // Runs only while wasExpanded is false and canExpand is true, and setting
                        // the flag stops it from repeating on later expansions.
                        if (!wasExpanded && canExpand) {
                            wasExpanded = true
                            letBoth(selectedCar?.id, selectedCar?.location, LocationUpdateLambda(this))
                        }
                    }
                    // The scroll view is shown on every expansion, not only the first.
                    fragment.binding.itemsScrollView.show()
                }
            }
            1 -> {
                val failure = value as Failure
                // Only unauthorized failures sign out, and others are ignored.
                if (failure is Failure.UnauthorizedFailure) {
                    (target as MaintenancePresenter).authenticationManager.signOut()
                }
            }
            2 -> {
                // Any failure gets the same generic load-data warning.
                value as Failure
                (target as FutureReservationPresenter).view?.showWarningRes(R.string.error_load_data)
            }
            else -> {
                val receiver = value as SemanticsPropertyReceiver
                val state = target as ToggleableState
                receiver.toggleableState = state
            }
        }
    }
}
