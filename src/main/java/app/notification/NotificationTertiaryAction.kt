/*
 * Button callback that records the window-notification event through the presenter's analytics
 * sink, then hides the bar.
 */
package app.notification

import app.toast.NotificationBar

class NotificationTertiaryAction (
    private val presenter: NotificationPresenter,
    private val view: NotificationBar
) : () -> Unit {
    override fun invoke() {
        presenter.analyticsManager.trackWindowNotifications()
        view.hideAnimated()
    }
}
