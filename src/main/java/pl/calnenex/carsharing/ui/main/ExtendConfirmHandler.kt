/*
 * When called, asks the activity's presenter to set the payment title, then hides the notification
 * bar.
 */
package pl.calnenex.carsharing.ui.main

import app.toast.NotificationBar

class ExtendConfirmHandler(
        private val activity: MainActivity,
        private val onDismiss: NotificationBar
) : () -> Unit {
    override fun invoke() {
        activity.presenter.setPaymentTitle()
        onDismiss.hideAnimated()
    }
}
