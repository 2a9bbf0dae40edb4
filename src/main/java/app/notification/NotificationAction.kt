package app.notification

import pl.calnenex.carsharing.util.notification.Notification

/**
 * Emitted through NotificationPresenter's action subject. The VIN in CarVinAction is null when the
 * data has no "carVin" entry.
 */
sealed class NotificationAction {
    class GeneralNotificationAction(val notification: Notification) : NotificationAction()
    class CarVinAction(val carVin: String?) : NotificationAction()
    class ReservationAction(val reservationId: String) : NotificationAction()
    class ShowNotificationAction(val notification: Notification) : NotificationAction()
    object DismissAction : NotificationAction()
}
