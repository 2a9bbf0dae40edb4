/*
 * A dialog host that can also display a Notification.
 */
package start

import app.maintenance.DialogHost
import pl.calnenex.carsharing.util.notification.Notification

interface StartNotificationView : DialogHost {
    fun showNotification(notification: Notification)
}
