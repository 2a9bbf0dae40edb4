/*
 * Declares what a hot-spot confirmation screen must offer beyond BottomSheetController and
 * ScreenView: icon and flag images, button state, estimate and failure texts, error messages, the
 * end-reason dialog, and flag positioning.
 */
package hotspot

import app.maintenance.BottomSheetController
import app.maintenance.ScreenView

interface HotSpotConfirmationView : BottomSheetController, ScreenView {

    fun setIconResource(resId: Int)

    fun showContentGroup()

    fun enableButtons()

    fun setFlagIcon(resId: Int)

    fun showError(title: String, description: String)

    fun hideConfirmButton()

    fun showNearDetails(estimatedTime: String, discount: String)

    fun showFailure(estimatedTime: String?, discount: String)

    fun showEstimate(estimatedTime: String, discount: String, description: String)

    fun showEndReasonDialog()

    fun showIconAt(x: Int, y: Int)

    fun hideIcon()

    fun showConfirmButton()

}
