/*
 * Forwards the picked hour of day, 0 to 23, and the minute unchanged to TimeSelectedAction.
 */
package app.reservation6

import android.app.TimePickerDialog
import android.widget.TimePicker

class TimeSetListener(
    private val timeSelectedCallback: TimeSelectedAction
) : TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        timeSelectedCallback(hourOfDay, minute)
    }
}
