package app.notification

import android.view.View
import io.reactivex.rxjava3.subjects.PublishSubject
import pl.calnenex.carsharing.util.notification.Notification

interface NotificationView {
    fun getActionSubject(): PublishSubject<NotificationAction>
    fun onNotificationReceived(notification: Notification)
    /**
     * A null notification means the one already held as pending is shown instead.
     */
    fun showPendingNotification(viewGroup: View, notification: Notification?)
    fun showNotification(viewGroup: View, notification: Notification)
}
