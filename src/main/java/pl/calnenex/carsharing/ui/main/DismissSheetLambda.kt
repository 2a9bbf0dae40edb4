/*
 * Callback that hides the given notification bar animatedly when invoked.
 */
package pl.calnenex.carsharing.ui.main

import app.toast.NotificationBar

class DismissSheetLambda(
    private val callback: NotificationBar
) : () -> Unit {
    override fun invoke() {
        callback.hideAnimated()
    }

}
