package account.delete

import businesstrip.PlanRideFragment
import java.time.format.DateTimeFormatter
import pl.calnenex.carsharing.databinding.FragmentPlanRideBinding

/**
 * Takes the hour and minute picked on the ride planning screen. Kind 1 sets the start of the ride:
 * the date of startTime stays, its time becomes the picked one and the start hour button shows
 * it as HH:mm. Any other kind does the same for the end of the ride.
 */
class StateOrTimeLambda(
    private val kind: Int,
    private val fragment: PlanRideFragment,
    private val binding: FragmentPlanRideBinding
) : (Int, Int) -> Unit {
    override fun invoke(hour: Int, minute: Int) {
        if (kind == 1) {
            fragment.startTime = fragment.startTime.withHour(hour).withMinute(minute)
            binding.startDatePicker.pickHourButton.text = fragment.startTime.format(DateTimeFormatter.ofPattern("HH:mm"))
        } else {
            fragment.endTime = fragment.endTime.withHour(hour).withMinute(minute)
            binding.endDatePicker.pickHourButton.text = fragment.endTime.format(DateTimeFormatter.ofPattern("HH:mm"))
        }
    }
}
