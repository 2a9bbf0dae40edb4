package app.carinfo.listeners

import app.carsharing.support.letBoth
import app.carsharing.support.show
import app.errormap.Failure
import com.google.android.material.bottomsheet.BottomSheetBehavior
import pl.calnenex.carsharing.ui.futureReservation.FutureReservationPresenter
import pl.calnenex.carsharing.ui.main.MainAction
import pl.calnenex.carsharing.ui.main.MainCarEvent
import pl.calnenex.carsharing.ui.main.fragment.map.carInfo.CarInfoFragment
import pl.calnenex.carsharing.ui.maintenance.selteVel.MaintenancePresenter
import pl.express.traficar.R

/**
 * kind picks the handler and fixes how target and value are cast. A wrong pairing throws
 * ClassCastException.
 */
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
                // Only EXPANDED and HIDDEN are acted on; every other sheet state is ignored.
                if (state != BottomSheetBehavior.STATE_EXPANDED) {
                    if (state == BottomSheetBehavior.STATE_HIDDEN) {
                        with(fragment.presenter as CarInfoPresenterImpl) {
                            // Pending work is cleared before the car is deselected and the screen
                            // closes.
                            disposables.clear()
                            view?.onSheetHidden()
                            view?.let {
                                it.sendAction(MainCarEvent.Deselected)
                                it.sendAction(MainAction.Close)
                            }
                        }
                    }
                } else {
                    with(fragment.presenter as CarInfoPresenterImpl) {
                        // Runs only once per presenter, while wasExpanded stays true, and only
                        // when canExpand allows it.
                        if (!wasExpanded && canExpand) {
                            wasExpanded = true
                            letBoth(car?.id, car?.location, CarLocationCallback(this))
                        }
                    }
                    fragment.binding.carDetails.root.show()
                }
            }
            1 -> {
                val failure = value as Failure
                // Only Unauthorized logs the user out; other failures are ignored.
                if (failure is Failure.Unauthorized) {
                    (target as MaintenancePresenter).authManager.logout()
                }
            }
            2 -> {
                // Any failure, whatever its kind, shows the same generic load error.
                value as Failure
                (target as FutureReservationPresenter).view?.showError(R.string.error_load_data)
            }
            else -> {
                val receiver = value as q2.b0_2
                val state = target as r2.a_2
                q2.v_2.y.a(receiver, q2.y_2.a[18], state)
            }
        }
    }
}
