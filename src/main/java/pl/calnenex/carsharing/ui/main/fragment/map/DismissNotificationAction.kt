package pl.calnenex.carsharing.ui.main.fragment.map

import app.toast.NotificationBar

/**
 * Button action that only closes the notification bar it sits on.
 */
class DismissNotificationAction(private val bar: NotificationBar) : () -> Unit {
    override fun invoke() {
        bar.dismiss()
    }
}
