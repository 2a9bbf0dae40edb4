/*
 * No-argument function object whose call runs hideAnimated on its notification bar.
 */
package pl.calnenex.carsharing.ui.main

import app.toast.NotificationBar

class DismissCallback(
        private val onDismiss: NotificationBar
) : () -> Unit {
    override fun invoke() {
        onDismiss.hideAnimated()
    }
}
