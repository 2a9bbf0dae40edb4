/*
 * Bottom-sheet screen contract that receives the three price texts already formatted for display.
 */
package app.quavanor

import app.maintenance.BottomSheetController
import app.maintenance.ScreenView2

interface ExtendReservationView : BottomSheetController, ScreenView2 {
    fun showPrices(dayPrice: String, nightPrice: String, currentPrice: String)
}
