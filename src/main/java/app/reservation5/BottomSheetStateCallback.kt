/*
 * Switches between the return dialog and the timeout display as the bottom sheet collapses and
 * expands, but does nothing while the presenter is busy or locked. The presenter's
 * isReturnDialogShown makes each switch fire once.
 */
package app.reservation5

import com.google.android.material.bottomsheet.BottomSheetBehavior
import reservation.ReservationPresenter
import reservation.ReservationView

class BottomSheetStateCallback(private val owner: CarReservationFragment) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(view: android.view.View, newState: Int) {
        val presenter: ReservationPresenter = this.owner.mPresenter as ReservationPresenter
        // 3 = expanded, 4 = collapsed
        if (newState != 3) {
            // A collapse with no dialog shown opens the return dialog, and the flag is set even
            // when the view is null.
            if (newState == 4 && !presenter.isBusy && !presenter.isLocked && !presenter.isReturnDialogShown) {
                val reservationView = presenter.view as ReservationView?
                if (reservationView != null) {
                    reservationView.showReturnDialog()
                }
                presenter.isReturnDialogShown = true
            }
        } else if (!presenter.isBusy && !presenter.isLocked && presenter.isReturnDialogShown) {
            val reservationView = presenter.view as ReservationView?
            if (reservationView != null) {
                reservationView.showTimeout()
            }
            presenter.isReturnDialogShown = false
        }
    }

    override fun onSlide(view: android.view.View, slideOffset: Float) {
    }
}
