/*
 * Invoked with no arguments, it hides the notification bar passed in.
 */
package pl.calnenex.carsharing.ui.main

import app.toast.NotificationBar

class CloseCallback(
        private val onDismiss: NotificationBar
) : () -> Unit {
    override fun invoke() {
        onDismiss.hideAnimated()
    }
}
