/*
 * Handles clicks for two screens, picked by kind. Kind 0 starts a VIN-based rental request from
 * the car info screen. Any other kind tracks the event and opens settings from the fill-data
 * confirmation screen. Both branches cast the target, so a kind that does not match its target
 * throws ClassCastException.
 */
package app.carinfo.listeners

import android.view.View
import app.maintenance.BaseScreenFragment
import confirmation.FillDataConfirmationFragment
import pl.calnenex.carsharing.ui.main.fragment.map.carInfo.CarInfoFragment
import rx.RxUtils

class CarDetailsClickListener(
        val target: BaseScreenFragment, val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> with(target as CarInfoFragment) {
                with(presenter as CarInfoPresenterImpl) {
                    // Nothing happens when there is no car or the car has no VIN.
                    car?.vin?.let {
                        view?.showVinError()
                        // The request is registered with the presenter's disposables, and its
                        // result and error reach the presenter through callbacks tagged 0.
                        RxUtils.addTo(
                                rentalLogic.requestByVin(
                                        it,
                                        view,
                                        PresenterResultCallback(this, 0),
                                        PresenterErrorCallback(this, 0)
                                ),
                                disposables
                        )
                    }
                }
            }
            else -> with(target as FillDataConfirmationFragment) {
                with(presenter) {
                    analyticsManager.trackSettingsOpened()
                    view?.openSettings()
                }
            }
        }
    }
}
