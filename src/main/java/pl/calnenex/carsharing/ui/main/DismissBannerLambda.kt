/*
 * Callback that hides the given notification bar with its animation when invoked.
 */
package pl.calnenex.carsharing.ui.main

import app.toast.NotificationBar

class DismissBannerLambda(
    private val callback: NotificationBar
) : () -> Unit {
    override fun invoke() {
        callback.hideAnimated()
    }
}
