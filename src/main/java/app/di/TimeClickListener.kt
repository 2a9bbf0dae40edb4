package app.di

import android.view.View

/** The form's end-date button: opens the date picker. */
class TimeClickListener(private val fragment: BusinessReservationDetailsFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.mPresenter.openDatePicker()
    }
}
