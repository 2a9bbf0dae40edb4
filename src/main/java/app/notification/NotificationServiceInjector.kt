package app.notification

import pl.calnenex.carsharing.util.notification.NotificationService

/**
 * generatedComponent() is cast to this type, so the service component must implement it.
 */
interface NotificationServiceInjector {
    fun injectNotificationService(service: NotificationService)
}
