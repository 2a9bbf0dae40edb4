package app.picker

import android.view.View
import businesstrip.PlanRideFragment
import businesstrip.TimePickedCallback
import pl.calnenex.carsharing.databinding.FragmentPlanRideBinding

/**
 * Opens the ride planner's time picker. Kind 2 picks the end time, which TimePickedCallback writes
 * into the fragment's endTime and the end hour button.
 */
class HourPickerClickListener(
    private val kind: Int,
    private val fragment: PlanRideFragment,
    private val binding: FragmentPlanRideBinding
) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (kind == 2) {
            fragment.showStartTimePicker(TimePickedCallback(fragment, binding))
        }
    }
}
