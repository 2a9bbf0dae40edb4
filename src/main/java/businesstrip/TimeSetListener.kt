/*
 * Forwards a time chosen in a picker to the given callback, then recomputes the ride length from
 * the fragment's start and end times.
 */
package businesstrip

import android.app.TimePickerDialog
import android.widget.TimePicker

class TimeSetListener(val onTimeSelected: (Int, Int) -> Unit, val fragment: PlanRideFragment):
    TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(picker: TimePicker?, hour: Int, minute: Int) {
        // This runs first, so the duration reflects the new time only if the callback stores it in
        // the fragment.
        onTimeSelected(hour, minute)
        fragment.binding.rideLength.text = (fragment.presenter as BusinessTripPresenter).buildDurationText(
            fragment.startTime.toLocalDate(), fragment.endTime.toLocalDate(), fragment.startTime.toLocalTime(), fragment.endTime.toLocalTime())
    }
}
