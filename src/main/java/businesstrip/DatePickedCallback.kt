/*
 * Applies a picked end date to the fragment's endTime, keeping hour and minute, and shows it as
 * zero-padded day.month.year.
 */
package businesstrip

import pl.calnenex.carsharing.databinding.FragmentPlanRideBinding
import java.time.LocalDateTime

class DatePickedCallback(
    private val viewModel: PlanRideFragment,
    private val binding: FragmentPlanRideBinding
) : (Int, Int, Int) -> Unit {
    override fun invoke(day: Int, month: Int, year: Int) {
        // An impossible day for that month makes LocalDateTime.of throw.
        viewModel.endTime =
            LocalDateTime.of(year, month, day, viewModel.endTime.hour, viewModel.endTime.minute)
        binding.endDatePicker.pickDayButton.text =
            String.format("%02d.%02d.%04d", day, month, year)
    }
}
