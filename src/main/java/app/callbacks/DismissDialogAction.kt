/*
 * Callback that hides its notification bar with animation on each invoke.
 */
package app.callbacks

import app.toast.NotificationBar

class DismissDialogAction(val dialog: NotificationBar) : Function0<Unit> {
    override fun invoke() {
        dialog.hideAnimated()
    }
}
