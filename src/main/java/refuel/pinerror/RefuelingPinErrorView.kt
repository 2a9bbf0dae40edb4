/*
 * View contract for the PIN error dialog: close it, or dial a given number.
 */
package refuel.pinerror

import app.maintenance.LoadingDialogHost

interface RefuelingPinErrorView: LoadingDialogHost {
    fun close()
    fun dialNumber(phoneNumber: String)
}
