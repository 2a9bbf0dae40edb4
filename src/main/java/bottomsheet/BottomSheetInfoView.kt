/*
 * Adds a hot spot content switch to the bottom sheet and screen contracts.
 */
package bottomsheet

import app.maintenance.BottomSheetController
import app.maintenance.ScreenView

interface BottomSheetInfoView : BottomSheetController, ScreenView {
    fun showHotSpotInfo()
}
