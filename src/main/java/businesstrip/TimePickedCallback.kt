/*
 * Applies a picked hour and minute to the fragment's endTime, keeping its date, and writes the
 * time onto the hour button.
 */
package businesstrip

import pl.calnenex.carsharing.databinding.FragmentPlanRideBinding
import java.time.LocalDateTime

class TimePickedCallback(
    private val viewModel: PlanRideFragment,
    private val binding: FragmentPlanRideBinding
) : Function2<Int, Int, Unit> {
    override fun invoke(hour: Int, minute: Int) {
        viewModel.endTime =
            LocalDateTime.of(
                viewModel.endTime.year,
                viewModel.endTime.month,
                viewModel.endTime.dayOfMonth,
                hour,
                minute
            )
        // Only the minute is zero-padded: 9 and 5 give 9:05, 14 and 30 give 14:30, and the hour is
        // never padded.
        if (minute < 10) {
            binding.endDatePicker.pickHourButton.text =
                "$hour:0$minute"
        } else {
            binding.endDatePicker.pickHourButton.text =
                "$hour:$minute"
        }
    }
}
