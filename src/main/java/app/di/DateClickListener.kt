package app.di

import android.view.View

/** The form's destination field: opens the destination search (through the presenter's openCalendar). */
class DateClickListener(private val fragment: BusinessReservationDetailsFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.mPresenter.openCalendar()
    }
}
