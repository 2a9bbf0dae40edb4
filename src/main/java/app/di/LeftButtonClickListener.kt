package app.di

import android.view.View

/** The owner's cancel button on an upcoming ride: cancels the reservation. */
class LeftButtonClickListener(private val fragment: BusinessReservationDetailsFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.mPresenter.cancelReservation()
    }
}
