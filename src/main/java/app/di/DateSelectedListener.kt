package app.di

import android.app.DatePickerDialog
import android.widget.DatePicker

/** The end date picked: the picker's month is zero-based, the presenter's one-based. */
class DateSelectedListener(private val fragment: BusinessReservationDetailsFragment) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        fragment.mPresenter.onDateSet(year, month + 1, dayOfMonth)
    }
}
