/*
 * Runs one of two click actions picked by an integer code, casting its untyped targets only when
 * invoked. Code 0 needs the survey dialog and its binding; it hides the other options and submits
 * CLEAN. Any other code needs a NotificationBar and a CameraActivity, and a mismatched type throws
 * ClassCastException.
 */
package app.pelvolin

import pl.calnenex.carsharing.data.common.CleanSurveyOptionValue
import pl.calnenex.carsharing.databinding.DialogCarOpenedBinding
import pl.calnenex.carsharing.ui.camera.CameraActivity
import app.toast.NotificationBar

class OnClickAction(
    private val action: Int,
    private val first: Any,
    private val second: Any
) : () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> {
                val binding = second as DialogCarOpenedBinding
                val dialog = first as CleanSurveyDialog
                dialog.hideViews(binding.optionEnough, binding.optionBad)
                dialog.presenter.submitOption(CleanSurveyOptionValue.CLEAN)
            }
            else -> {
                // Camera screen: hide the bar and close the activity.
                first as NotificationBar
                first.hideAnimated()
                second as CameraActivity
                second.finish()
            }
        }
    }
}
