/*
 * Holds at most one pending Notification built from a push data map, in the same OTHER_INFO form
 * NotificationService builds for SDK-handled pushes. setData replaces any earlier value, or clears
 * it to null when the title or body is missing.
 */
package pl.calnenex.carsharing.util.notification

import app.notification.NotificationStore
import com.google.gson.JsonParser
import java.util.HashMap

class PushNotificationHolder : NotificationStore {

    private var notification: Notification? = null

    override fun setData(data: HashMap<String, String>) {
        val parser = JsonParser()
        val json = parser.parse(data.toString()).asJsonObject
        val notification = json.getAsJsonObject("content").getAsJsonObject("notification")
        val title = notification["title"]?.asString
        val body = notification["body"]?.asString
        val type = NotificationType.fromString("OTHER_INFO")
        val dataMap = mutableMapOf("title" to title.orEmpty(), "body" to body.orEmpty(), "clickAction" to "OTHER_INFO")
        this.notification = if (body != null && title != null) {
            Notification(title, body, type, dataMap)
        } else {
            null
        }
    }

    override fun getNotification(): Notification? {
        // The notification is handed out once and then reset, so calling this again before the
        // next setData returns null.
        val notificationToPass = this.notification
        this.notification = null
        return notificationToPass
    }
}
