/*
 * Sheet view with one display state per vehicle type or verification status.
 */
package app.registration

import app.maintenance.BottomSheetController
import app.maintenance.ScreenView2

interface RegistrationView : ScreenView2, BottomSheetController {
    fun showScooterState()
    fun showVerifyingState()
    fun showVerificationState()
    fun showCarState()
}
