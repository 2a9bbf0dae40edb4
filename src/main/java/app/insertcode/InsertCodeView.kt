/*
 * The code screen's contract: submit a code and enable or disable confirm.
 */
package app.insertcode

import app.maintenance.BottomSheetController
import app.maintenance.ScreenView2

interface InsertCodeView : BottomSheetController, ScreenView2 {
    fun submitCode(code: String)
    fun enableConfirm()
    fun disableConfirm()
}
