/*
 * Zero-argument callback that hides its notification bar via hideAnimated.
 */
package pl.calnenex.carsharing.ui.main

import app.toast.NotificationBar

class CancelCallback(
        private val onDismiss: NotificationBar
) : () -> Unit {
    override fun invoke() {
        onDismiss.hideAnimated()
    }
}
