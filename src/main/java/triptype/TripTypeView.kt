/*
 * View contract of the trip type picker bottom sheet: option highlighting and the continue button.
 */
package triptype

import app.maintenance.BottomSheetController
import app.maintenance.ScreenView

interface TripTypeView : BottomSheetController, ScreenView {
    fun showCarsharingSelected()

    fun enableContinueButton()

    fun showInternalSelected()
}
