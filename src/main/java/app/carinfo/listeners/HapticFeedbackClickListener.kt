/*
 * Handles clicks on two bottom sheets by kind. Kind 0 gives haptic feedback and switches the car
 * info sheet to its maintenance and rating view. Any other kind submits the insert-code screen's
 * code as part of a fixed link.
 */
package app.carinfo.listeners

import android.os.Build
import android.view.HapticFeedbackConstants
import android.view.View
import app.insertcode.InsertCodeFragment
import app.maintenance.BaseBottomSheet
import pl.calnenex.carsharing.ui.main.fragment.map.carInfo.CarInfoFragment

class HapticFeedbackClickListener(
        val target: BaseBottomSheet, val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> with(target as CarInfoFragment) {
                // CONFIRM exists only from API 30 (R), so older devices fall back to KEYBOARD_TAP.
                val feedbackConstant =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            HapticFeedbackConstants.CONFIRM
                        } else {
                            HapticFeedbackConstants.KEYBOARD_TAP
                        }
                view?.performHapticFeedback(feedbackConstant)
                with(mPresenter) {
                    // Inside with(mPresenter), view is the presenter's view, not the fragment's
                    // Android view used above.
                    view?.hideEmptyState()
                    view?.showMaintenance()
                    view?.showRateButton()
                }
            }
            else -> with(target as InsertCodeFragment) {
                with(mPresenter) {
                    // The code is appended right after the TR prefix in the id query parameter.
                    view?.submitCode(
                            "https://carsharing.example/hulajnogi/pobierz?id=TR$code"
                    )
                }
            }
        }
    }
}
