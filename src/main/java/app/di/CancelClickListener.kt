package app.di

import android.view.View

/** The form's end-time button: opens the time picker for the end. */
class CancelClickListener(private val fragment: BusinessReservationDetailsFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.mPresenter.setNowTime(false)
    }
}
