/*
 * Handles three click actions chosen by kind: opening the price list from the car info screen,
 * starting MaintenanceActivity with a service picker flag, and submitting an empty rating from the
 * car-closed dialog. Each branch casts the target, so kind and target type must match.
 */
package app.carinfo.listeners

import android.content.Intent
import android.view.View
import app.carsharing.support.startActivityClearTask
import app.soldevo.CarClosedDialog
import pl.calnenex.carsharing.data.api.car.VehicleType
import pl.calnenex.carsharing.data.api.rateApp.RateAppType
import pl.calnenex.carsharing.ui.auth.AuthActivity
import pl.calnenex.carsharing.ui.main.MainAction
import pl.calnenex.carsharing.ui.main.MainActivity
import pl.calnenex.carsharing.ui.main.fragment.map.carInfo.CarInfoFragment
import pl.calnenex.carsharing.ui.maintenance.selteVel.MaintenanceActivity

class FragmentClickListener(
        val target: Any,
        val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> with(target as CarInfoFragment) {
                // Logged-out users are sent to the auth screen instead of the price list.
                if (isUserLoggedIn) {
                    with(presenter as CarInfoPresenter) {
                        // Scooters are priced with standardPackage. Every other type, null
                        // included, takes the else branch with selectedPackage and is reported as
                        // VehicleType.CAR.
                        if (vehicleType == VehicleType.SCOOTER) {
                            analyticsManager.trackScooterPriceClicked()
                            analyticsManager.trackScooterPriceListOpened()
                            view?.sendAction(
                                    MainAction.PriceSelected(
                                            standardPackage,
                                            selectedCar?.id,
                                            VehicleType.SCOOTER,
                                            vehicleInfo?.vehicleName
                                    )
                            )
                        } else {
                            analyticsManager.trackCarPriceClicked()
                            analyticsManager.trackCarPriceListOpened()
                            view?.sendAction(
                                    MainAction.PriceSelected(
                                            selectedPackage,
                                            selectedCar?.id,
                                            VehicleType.CAR,
                                            vehicleInfo?.vehicleName
                                    )
                            )
                        }
                    }
                } else {
                    // The fragment's activity is cast to MainActivity, so this branch throws if
                    // the fragment is hosted by another activity or is detached.
                    val mainActivity = activity as MainActivity
                    mainActivity.startActivity(Intent(mainActivity, AuthActivity::class.java))
                }
            }
            1 -> with(target as MaintenanceActivity) {
                val intent = Intent(this, MaintenanceActivity::class.java)
                // Starts a new MaintenanceActivity with OPEN_SERVICE_PICKER set to true, launched
                // through startActivityClearTask rather than startActivity.
                intent.putExtra("OPEN_SERVICE_PICKER", true)
                startActivityClearTask(intent)
            }
            else -> with(target as CarClosedDialog) {
                // Submits the EMPTY rating type to the dialog's presenter.
                presenter.submitRating(RateAppType.EMPTY)
            }
        }
    }
}
