/*
 * Opens a date picker that starts on today and cannot go earlier, then passes the pick through
 * DateSetListener, which filters it, to DateSelectedAction, which updates the fragment and
 * presenter.
 */
package app.reservation6

import android.app.DatePickerDialog
import android.view.View
import app.ui.binding.ButtonPanelBinding2
import java.time.LocalDateTime
import java.time.ZoneId
import pl.express.traficar.R

class DateClickListener(
    private val fragment: PlanReservationFragment,
    private val binding: ButtonPanelBinding2
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val dateSelectedCallback = DateSelectedAction(fragment, binding)
        val now = LocalDateTime.now()
        // DatePickerDialog counts months from 0, so June (monthValue 6) is passed as 5.
        val datePickerDialog = DatePickerDialog(
            fragment.requireContext(),
            R.style.DateTimePickerDialogStyle,
            DateSetListener(
                fragment = fragment,
                selectedDateTime = now,
                dateSelectedCallback = dateSelectedCallback
            ),
            now.year,
            now.monthValue - 1,
            now.dayOfMonth
        )
        // The local time is read in the device zone to get epoch millis for the lower bound.
        datePickerDialog.datePicker.minDate = now.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        datePickerDialog.show()
        // show() returns without waiting for a pick, so this redraws the labels from the
        // fragment's current values, not from the new date.
        fragment.updateDateTimeLabels()
    }
}
