/*
 * Closes the rental with errors not ignored, then hides the notification bar with animation.
 */
package maintenance

import app.toast.NotificationBar

class CancelRentalAction(
    private val presenter: CarMaintenanceFragment,
    private val callback: NotificationBar
) : () -> Unit {
    override fun invoke() {
        presenter.presenter.closeRental(false)
        callback.hideAnimated()
    }
}
