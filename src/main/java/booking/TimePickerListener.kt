/*
 * Adapts a plain hour-and-minute callback to the dialog's time-set listener.
 */
package booking

import android.app.TimePickerDialog
import android.widget.TimePicker

class TimePickerListener(
    private val callback: (Int, Int) -> Unit,
) : TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(timePicker: TimePicker?, hour: Int, minute: Int) {
        callback(hour, minute)
    }
}
