package app.di

import android.view.View

/** The join button of a ride one is not on: joins it as a passenger. */
class JoinClickListener(private val fragment: BusinessReservationDetailsFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.mPresenter.joinReservation()
    }
}
