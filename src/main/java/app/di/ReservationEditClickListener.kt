package app.di

import android.view.View

/** The form's start-time button: opens the time picker for the start. */
class ReservationEditClickListener(private val fragment: BusinessReservationDetailsFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.mPresenter.setNowTime(true)
    }
}
