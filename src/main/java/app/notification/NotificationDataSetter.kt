/*
 * Replaces the notification's whole data map with one entry, the key's name to the value, dropping
 * earlier entries.
 */
package app.notification

import pl.calnenex.carsharing.util.notification.Notification

class NotificationDataSetter(
    val notification: Notification
) : (String, NotificationKey) -> Unit {
    override fun invoke(value: String, param: NotificationKey) {
        notification.data = linkedMapOf(Pair(param.key, value))
    }
}
