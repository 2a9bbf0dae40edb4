/*
 * Forwards a picked hour and minute to the presenter's onTimeSet, with the start-or-end flag fixed
 * when the listener is created.
 */
package app.di

import android.app.TimePickerDialog
import android.widget.TimePicker

/** A start or end time picked. */
class TimeSelectedListener(private val fragment: BusinessReservationDetailsFragment, private val isFromTime: Boolean) : TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(view: TimePicker, hourOfDay: Int, minute: Int) {
        fragment.mPresenter.onTimeSet(hourOfDay, minute, isFromTime)
    }
}
