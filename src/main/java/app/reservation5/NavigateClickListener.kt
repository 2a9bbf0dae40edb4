/*
 * Click handler that records a click through the presenter's eventSink, then sends
 * ReservationAction.Extend to the presenter's view when that view is non-null.
 */
package app.reservation5

import pl.calnenex.carsharing.ui.main.ReservationAction
import reservation.ReservationPresenter
import reservation.ReservationView

class NavigateClickListener(private val owner: CarReservationFragment) : android.view.View.OnClickListener {
    override fun onClick(view: android.view.View) {
        val presenter = this.owner.mPresenter as ReservationPresenter
        presenter.eventSink.trackClick()
        (presenter.view as ReservationView?)?.sendEvent(ReservationAction.Extend)
    }
}
