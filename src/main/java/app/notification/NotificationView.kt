package app.notification

import android.view.View
import io.reactivex.rxjava3.subjects.PublishSubject
import pl.calnenex.carsharing.util.notification.Notification

/**
 * Shows push notifications over a screen and reports what the user chose through the action
 * subject.
 */
interface NotificationView {
    fun onNotificationReceived(notification: Notification)

    /** Shows [notification], or the one received last when it is null. */
    fun showPendingNotification(viewGroup: View, notification: Notification?)

    fun showNotification(viewGroup: View, notification: Notification)

    fun getActionSubject(): PublishSubject<NotificationAction>
}
