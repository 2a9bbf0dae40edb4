/*
 * Click handler that forwards every click on the bound view to the owner's ReservationPresenter
 * submit call.
 */
package app.reservation5

import reservation.ReservationPresenter

class ReservationSubmitClickListener(private val owner: CarReservationFragment) : android.view.View.OnClickListener {
    override fun onClick(view: android.view.View) {
        (this.owner.mPresenter as ReservationPresenter).submit()
    }
}
