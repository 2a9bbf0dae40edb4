/*
 * Forwards a click on the reservation screen to the reservation presenter's retry.
 */
package app.reservation5

import android.view.View
import reservation.ReservationPresenter

class RetryClickListener(val owner: CarReservationFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        (owner.mPresenter as ReservationPresenter).retry()
    }
}
