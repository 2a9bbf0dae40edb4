/*
 * Display operations of the PIN screen: the PIN with vehicle data, a subtitle and info text.
 */
package app.ui.pin

import app.maintenance.LoadingDialogHost

interface PinView : LoadingDialogHost {
    fun showInfo(info: String)
    fun showVehicleInfo(pin: String, mileage: String, regNumber: String)
    fun showSubtitle(text: String)
}
