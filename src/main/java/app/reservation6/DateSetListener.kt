/*
 * Converts the picker's 0-based month to a real month and forwards the pick only when it falls on
 * or after the day the dialog was opened.
 */
package app.reservation6

import android.app.DatePickerDialog
import android.widget.DatePicker
import java.time.LocalDate
import java.time.LocalDateTime

class DateSetListener(
    private val fragment: PlanReservationFragment,
    private val selectedDateTime: LocalDateTime,
    private val dateSelectedCallback: DateSelectedAction
) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        val realMonth = month + 1
        val newlySelectedDate: LocalDate = LocalDateTime.of(
            year,
            realMonth,
            dayOfMonth,
            fragment.selectedDateTime.hour,
            fragment.selectedDateTime.minute
        ).toLocalDate()
        // This selectedDateTime is the moment captured when the dialog opened, not the fragment's
        // field; if the dialog opened on 10 June, a pick of 9 June is dropped and 10 June is
        // forwarded.
        val selectedDate = selectedDateTime.toLocalDate()
        if (newlySelectedDate.isEqual(selectedDate) || newlySelectedDate.isAfter(selectedDate)) {
            dateSelectedCallback(dayOfMonth, realMonth, year)
        }
    }
}
