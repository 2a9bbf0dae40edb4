package app.notification

import pl.calnenex.carsharing.util.notification.Notification

/**
 * What a push notification asks the app to do: emitted by the notification presenter (its
 * actionSubject) and handled by the main screen.
 */
sealed class NotificationAction {
    /** A notification tied to a reservation, by its id. */
    data class ReservationAction(val reservationId: String) : NotificationAction()

    /** Any other notification, handed on whole. */
    data class GeneralNotificationAction(val notification: Notification) : NotificationAction()

    /** A notification the user opened from the tray, to show as it is. */
    data class ShowNotificationAction(val notification: Notification) : NotificationAction()

    /** A notification about a car, by its vin (null when the notification carries none). */
    data class CarVinAction(val carVin: String?) : NotificationAction()

    /** The notification bar was dismissed. */
    data object DismissAction : NotificationAction()

    data class Received(val notification: Notification) : NotificationAction()

    data class Opened(val notification: Notification) : NotificationAction()

    data object OpenList : NotificationAction()

    data class Message(val text: String) : NotificationAction()

    data class RadarUpdate(val result: String) : NotificationAction()
}
