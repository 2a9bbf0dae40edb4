/*
 * Filter screen contract: sheet, navigation and view roles, plus a call that shows the chosen
 * filters.
 */
package solsalor

import app.maintenance.BottomSheetController
import app.maintenance.NavigationRouter
import app.maintenance.ScreenView2

interface ScooterFilterView : BottomSheetController, NavigationRouter, ScreenView2 {
    fun setFilterSelection(batteryLevel: Int, range: Int)
}
