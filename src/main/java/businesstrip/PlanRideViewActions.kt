/*
 * Declares four plan-ride screen operations on top of two inherited screen contracts.
 */
package businesstrip

import app.maintenance.BottomSheetController
import app.maintenance.ScreenView2

interface PlanRideViewActions : BottomSheetController, ScreenView2 {
    fun showRideLength()
    fun setConfirmLoading()
    fun hideRideLength()
    fun setConfirmReady()
}
