/*
 * The contract the relocation presenter drives: bottom-sheet control plus one text-display call.
 */
package hilt.fragment.search

import app.maintenance.BottomSheetController
import app.maintenance.ScreenView

interface ScooterRelocationView : BottomSheetController, ScreenView {
    fun showRelocationInfo(title: String, subTitle: String, scooterNumber: String)
}
