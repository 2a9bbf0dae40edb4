/*
 * Ends the rental through the fragment's presenter with stopRental false, then hides the
 * notification bar with animation.
 */
package app.pro.consumption

import app.toast.NotificationBar

class ScooterCloseHandler(
    private val presenter: CarRentalFragment,
    private val locationCallback: NotificationBar
) : () -> Unit {
    override fun invoke() {
        (presenter.getPresenter() as RentalPresenter).endRental(false)
        locationCallback?.hideAnimated()
    }
}
