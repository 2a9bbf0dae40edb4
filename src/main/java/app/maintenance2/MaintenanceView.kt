/*
 * Contract for the maintenance screen: its two display modes, added to the inherited screen and
 * bottom sheet roles.
 */
package app.maintenance2

import app.maintenance.BottomSheetController
import app.maintenance.ScreenView2

interface MaintenanceView : ScreenView2, BottomSheetController {

    fun showSecondReservation()

    fun showMaintenance()
}
