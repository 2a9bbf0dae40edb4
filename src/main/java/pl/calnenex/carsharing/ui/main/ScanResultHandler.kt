/*
 * Reacts to a scan result given as a pair of a type and a code, choosing one of three paths by the
 * type. For a car scan on the map it searches the map presenter's loaded cars for a matching vin
 * and centers the map on it, or shows an unavailable message. For a scooter scan it stores the
 * code as the vin and starts a reservation by QR code. Any other type is treated as a finished
 * return: it reloads user state, records analytics, sets RESULT_OK and, for "ok", opens the
 * car-opened dialog.
 */
package pl.calnenex.carsharing.ui.main

import android.app.Activity
import android.content.Intent
import app.callbacks.MainView
import app.map.MapPresenter
import app.map.MapView2
import pl.calnenex.carsharing.data.api.car.VehicleType
import pl.express.traficar.R
import app.toast.MessageType

class ScanResultHandler(
        private val activity: MainActivity
) : (Pair<String, String>) -> Unit {

    override fun invoke(result: Pair<String, String>) {
        // The first element selects the branch; the second is the scanned code, used as a vin in
        // the two map branches.
        val(type, code) = result
        // If the activity has no map fragment, or the presenter's view is null, the "mapScanCar"
        // branch does nothing at all.
        when (type) {
            "mapScanCar" -> activity.mapFragment?.let { mapFragment ->
                val presenter = mapFragment.mPresenter as MapPresenter
                (presenter.view as MapView2?)?.run {
                    // Reset is posted before loading and CarsFound, so receivers see it ahead of
                    // the found-car event.
                    postEvent(MainAction.Reset)
                    showLoading()
                    // Set only when a matching car with a location is found; every other outcome
                    // leads to the info message below.
                    var centered = false
                    // Matches the code against each loaded car's vin; if presenter.cars is null or
                    // holds no match, car stays null. For example, a match with a null location
                    // still posts CarsFound but leaves centered false, so the message is shown.
                    val car = presenter.cars?.firstOrNull { it.vin == code }
                    if (car != null) {
                        postEvent(MainAction.CarsFound(listOf(car), false))
                        car.location?.let {
                            centerOnLocation(it)
                            centered = true
                        }
                    }
                    // the scanned car is unknown or has no location to show
                    if (!centered) {
                        showInfoMessage(R.string.vehicle_unavailable_title, R.string.car_unavailable_desc, MessageType.INFO)
                    }
                }
            }
            "mapScanScooter" -> activity.mPresenter.run {
                rentalLogic.setVin(code)
                activity.reserveByQrCode(code)
            }
            else -> activity.run {
                mPresenter.run {
                    rentalLogic.getVehicleReservation()?.let {
                        // Only a current reservation of type SCOOTER triggers the scooter-return
                        // tracking and the car list refresh; other vehicle types and no
                        // reservation skip both.
                        if (it.vehicleType != null && it.vehicleType == VehicleType.SCOOTER) {
                            analyticsManager.trackScooterReturn()
                            (view as MainView?)?.refreshCarList()
                        }
                    }
                    // User state is reloaded with false for every return, whatever the vehicle
                    // type, before the three session-end analytics events.
                    loadUserState(false)
                    analyticsManager.trackSessionEnd()
                    analyticsManager.trackRentalClosed()
                    analyticsManager.trackFinished()
                }
                // An empty result intent with RESULT_OK is set for every type that reaches this
                // branch.
                activity.setResult(Activity.RESULT_OK, Intent())
                // "ok": the scanned code started the rental and the car is open, so the
                // cleanliness survey follows.
                if (type == "ok") activity.showCarOpenedDialog()
            }
        }
    }
}
