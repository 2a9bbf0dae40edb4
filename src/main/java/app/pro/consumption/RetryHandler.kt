/*
 * Hides the given notification bar with animation when invoked.
 */
package app.pro.consumption

import app.toast.NotificationBar

class RetryHandler(
    private val locationCallback: NotificationBar
) : () -> Unit {
    override fun invoke() {
        locationCallback?.hideAnimated()
    }
}
