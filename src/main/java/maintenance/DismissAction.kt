/*
 * Hides the given notification bar with animation; it does nothing else.
 */
package maintenance

import app.toast.NotificationBar

class DismissAction(private val callback: NotificationBar) : () -> Unit {
    override fun invoke() {
        callback.hideAnimated()
    }
}
