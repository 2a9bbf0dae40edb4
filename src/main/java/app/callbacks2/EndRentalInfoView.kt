/*
 * Operations the end-rental callbacks call on the sheet: scooter text and toggling both buttons.
 */
package app.callbacks2

import app.maintenance.BottomSheetController
import app.maintenance.ScreenView2

interface EndRentalInfoView: BottomSheetController, ScreenView2 {
    fun showScooterInfo()
    fun enableButtons()
    fun disableButtons()
}
