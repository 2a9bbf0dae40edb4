/*
 * View contract that the PIN callbacks drive: showing a generated PIN, locking and unlocking
 * input, and hiding progress.
 */
package app.refueling

import app.maintenance.LoadingDialogHost
import pl.calnenex.carsharing.data.api.reservation.GeneratePin

interface RefuelingPinView : LoadingDialogHost {
    fun showPin(pin: GeneratePin)
    fun enableInput()
    fun disableInput()
    override fun hideProgress()
}
