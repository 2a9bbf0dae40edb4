/*
 * A no-argument function that dismisses the given notification bar when called.
 */
package pl.calnenex.carsharing.ui.futureReservation

import app.toast.NotificationBar

class CancelCallback(private val callback: NotificationBar) : () -> Unit {
    override fun invoke() {
        callback.dismiss()
    }
}
