package solsalor

import app.maintenance.BottomSheetController
import app.maintenance.NavigationRouter

/**
 * Values outside the known options select the "all" button.
 */
interface SolsaLorView : BottomSheetController, NavigationRouter {
    fun setFilterSelection(batteryLevel: Int, range: Int)
}
