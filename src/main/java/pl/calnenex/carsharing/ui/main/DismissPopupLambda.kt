/*
 * Each invocation asks the wrapped notification bar to hide itself animatedly.
 */
package pl.calnenex.carsharing.ui.main

import app.toast.NotificationBar

class DismissPopupLambda(
    private val callback: NotificationBar
) : () -> Unit {

    override fun invoke() {
        callback.hideAnimated()
    }

}
