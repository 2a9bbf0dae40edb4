/*
 * A sheet contract that combines BottomSheetController and ScreenView with a way to set a checked
 * state.
 */
package cytador

import app.maintenance.BottomSheetController
import app.maintenance.ScreenView

interface SheetListener : BottomSheetController, ScreenView {

    fun setChecked(checked: Boolean)
}
