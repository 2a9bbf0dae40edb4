/*
 * On invocation, sets the payment title through the activity's presenter and then hides the
 * notification bar.
 */
package pl.calnenex.carsharing.ui.main

import app.toast.NotificationBar

class ReturnDismissHandler(
        private val activity: MainActivity,
        private val onDismiss: NotificationBar
) : () -> Unit {
    override fun invoke() {
        activity.presenter.setPaymentTitle()
        onDismiss.hideAnimated()
    }
}
