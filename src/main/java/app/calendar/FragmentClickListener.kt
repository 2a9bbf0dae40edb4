/*
 * Click handler for two screens: kind 0 runs the calendar fragment's onClose, and any other kind
 * starts the extend-reservation action.
 */
package app.calendar

import android.view.View
import androidx.fragment.app.Fragment
import app.quavanor.ExtendReservationFragment

// kind selects which fragment's click handling runs
class FragmentClickListener(
    private val fragment: Fragment,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> (fragment as BusinessCalendarFragment).onClose?.invoke()
            else -> {
                val extendFragment = fragment as ExtendReservationFragment
                // The tapped view and the button frame are made unclickable and a loading state is
                // shown before onClick runs, so repeated taps cannot start the action again.
                view.isClickable = false
                extendFragment.extendReservationBinding.buttons.showLoadingState()
                extendFragment.extendReservationBinding.buttons.frameLayout.isClickable = false
                extendFragment.onClick?.invoke()
            }
        }
    }
}
