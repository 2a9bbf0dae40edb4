/*
 * Accepts a string-to-string data map and hands back a nullable notification.
 */
package app.notification

import pl.calnenex.carsharing.util.notification.Notification

interface NotificationStore {
  fun setData(data: HashMap<String, String>)
  fun getNotification(): Notification?
}
