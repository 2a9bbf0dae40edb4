/*
 * Opens a 24-hour time picker at the current hour and minute, routes the pick through
 * TimeSetListener to TimeSelectedAction, and redraws labels as soon as the dialog shows.
 */
package app.reservation6

import android.app.TimePickerDialog
import android.view.View
import app.ui.binding.ButtonPanelBinding2
import java.time.LocalDateTime
import pl.express.traficar.R

class TimeClickListener(
    private val fragment: PlanReservationFragment,
    private val binding: ButtonPanelBinding2
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val callback = TimeSelectedAction(fragment,binding)
        val now = LocalDateTime.now()
        // Unlike the date picker, no lower limit is set, so any time of day can be chosen.
        val timePickerDialog = TimePickerDialog(
            fragment.requireContext(), R.style.DateTimePickerDialogStyle,
            TimeSetListener(callback),
            now.hour,
            now.minute,
            true
        )
        timePickerDialog.show()
        fragment.updateDateTimeLabels()
    }
}
