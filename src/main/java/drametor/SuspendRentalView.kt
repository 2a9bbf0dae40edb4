/*
 * Screen contract the presenter uses to show the pause cost.
 */
package drametor

import app.maintenance.BottomSheetController
import app.maintenance.ScreenView2

interface SuspendRentalView : ScreenView2, BottomSheetController {
    fun setPauseCost(pauseCost: String?)
}
