/*
 * Stores a picked start date in the fragment and shows it on the start day button.
 */
package businesstrip

import pl.calnenex.carsharing.databinding.FragmentPlanRideBinding
import java.time.LocalDateTime

class StartDateSetLambda(val fragment: PlanRideFragment, val binding: FragmentPlanRideBinding): (Int, Int, Int) -> Unit
{
    override fun invoke(dayOfMonth: Int, month: Int, year: Int) {
        // The month is 1-based here. The existing start hour and minute are kept, so picking a
        // date leaves the time unchanged.
        val pickedDate = LocalDateTime.of(year, month, dayOfMonth, fragment.startTime.hour, fragment.startTime.minute)
        fragment.startTime = pickedDate
        // Zero padding turns day 3 into "03", matching the dd.MM.yyyy labels.
        binding.startDatePicker.pickDayButton.text = "%02d.%02d.%04d".format(dayOfMonth, month, year)
    }
}
