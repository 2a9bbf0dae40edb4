package app.di

import android.view.View

/** A passenger's resign button (kind 0, the only one): asks the presenter, which asks the user to confirm. */
class ReservationDetailsNavigator(private val fragment: BusinessReservationDetailsFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.mPresenter.onInfoClick()
    }
}
