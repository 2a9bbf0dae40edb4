/*
 * Receives a date chosen in a date picker and drops it if it falls before a reference date.
 * Otherwise it passes the date on and refreshes the displayed ride length.
 */
package businesstrip

import android.app.DatePickerDialog
import android.widget.DatePicker
import java.time.LocalDateTime

class DateSetListener(
    val fragment: PlanRideFragment,
    val startTime: LocalDateTime,
    val onDateSelected: (Int, Int, Int) -> Unit
) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(picker: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // DatePicker months are zero-based, so January arrives as 0 and becomes 1, which is what
        // LocalDateTime.of and the callback expect.
        val month = month + 1
        val hour = fragment.startTime.hour
        val minute = fragment.startTime.minute
        // Only the date part survives toLocalDate, so the hour and minute arguments have no effect
        // on the comparison.
        val selectedDate = LocalDateTime.of(
            year,
            month,
            dayOfMonth,
            hour,
            if (minute < 59) minute + 1 else minute
        ).toLocalDate()
        val startDate = this@DateSetListener.startTime.toLocalDate()
        // Dates before the reference date are ignored
        if (selectedDate.isEqual(startDate) || selectedDate.isAfter(startDate)) {
            onDateSelected(dayOfMonth, month, year)
            // Duration is rebuilt from the fragment's fields, so it shows the new date only if
            // onDateSelected already stored it.
            fragment.binding.rideLength.text = (fragment.presenter as BusinessTripPresenter).buildDurationText(
                fragment.startTime.toLocalDate(), fragment.endTime.toLocalDate(), fragment.startTime.toLocalTime(), fragment.endTime.toLocalTime())
        }
    }
}
