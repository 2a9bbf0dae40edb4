/*
 * Invoking this hides the wrapped notification bar using its animated hide.
 */
package pl.calnenex.carsharing.ui.main

import app.toast.NotificationBar

class DismissPanelLambda(
    private val callback: NotificationBar
) : () -> Unit {

    override fun invoke() {
        callback.hideAnimated()
    }
}
