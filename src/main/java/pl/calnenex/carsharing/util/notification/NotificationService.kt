/*
 * Handles incoming Firebase push messages and token changes. onMessageReceived first passes the
 * data payload to Injector.handlePushPayload. When that returns true, the title and body are
 * parsed from the JSON string under "content"; otherwise they come from the message's notification
 * block and its click action. Either path builds a Notification only when both title and body are
 * present, and hands it to the injected NotificationView. onNewToken registers and stores the new
 * token and subscribes to the "global" topic. If an earlier token existed, it also sends a refresh
 * request whose subscription is kept until onDestroy.
 */
package pl.calnenex.carsharing.util.notification

import app.notification.BaseNotificationService
import app.notification.NotificationView
import app.resources.MapViewState
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonParser
import com.ixlera.sdk.client.Client
import com.ixlera.sdk.injector.Injector
import pl.calnenex.carsharing.data.api.refreshToken.RefreshTokenRequestData
import pl.calnenex.carsharing.util.api.refreshToken.RefreshTokenRequestImpl
import javax.inject.Inject
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

class NotificationService : BaseNotificationService() {

    @Inject
    lateinit var notificationHandler: NotificationView

    @Inject
    lateinit var config: MapViewState

    @Inject
    lateinit var refreshTokenRequest: RefreshTokenRequestImpl

    /**
     * Holds the refresh-token subscriptions so onDestroy can dispose of them along with the
     * service.
     */
    private val disposables = CompositeDisposable()
    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        val ixleraEventService = Injector.handlePushPayload(remoteMessage.data)
        val message = if (ixleraEventService) {
            val parser = JsonParser()
            val notification = remoteMessage.data["content"]
                ?.let { parser.parse(it).asJsonObject.getAsJsonObject("notification") } ?: return
            val title = notification["title"]?.asString
            val body = notification["body"]?.asString
            val type = NotificationType.fromString("OTHER_INFO")
            // The data map repeats the title and body, using empty strings for missing values, and
            // always sets the click action to OTHER_INFO.
            val data = mutableMapOf("title" to title.orEmpty(), "body" to body.orEmpty(), "clickAction" to "OTHER_INFO")

            if (body != null && title != null) {
                Notification(title, body, type, data)
            } else {
                null
            }

        } else {
            val notification = remoteMessage.notification
            notification?.let {
                val title = it.title
                val body = it.body
                // In this path the notification type is chosen from the message's click action
                // instead of a fixed value.
                val type = NotificationType.fromString(it.clickAction)
                // The message's raw data payload becomes the notification's map unchanged.
                val data = remoteMessage.data

                if (body != null && title != null) {
                    Notification(title, body, type, data)
                } else {
                    null
                }
            }
        }
        if (message != null) {
            notificationHandler.onNotificationReceived(message)
        }
    }

    override fun onNewToken(newToken: String) {
        super.onNewToken(newToken)
        // The old token is read before setToken overwrites it, so the refresh request can pair
        // the old token with the new one.
        val oldToken = config.token
        val future = Client.registerForPush(newToken, true)
        config.setToken(newToken)

        FirebaseMessaging.getInstance().subscribeToTopic("global")
        // Both callbacks are empty, so the outcome of push registration is ignored here.
        future.execute({ }, { })
        // With no earlier token there is nothing to refresh.
        if (oldToken == null) {
            return
        }
        val res =
            refreshTokenRequest.refreshToken(RefreshTokenRequestData(oldToken, newToken))
        // Keeping the subscription in disposables ties its lifetime to the service.
        res.addTo(disposables)
    }
}
