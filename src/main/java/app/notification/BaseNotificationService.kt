/*
 * Gives the push service a component built on first request and injects the service through it
 * once, before the messaging service's own setup; the component must implement
 * NotificationServiceInjector and the concrete class must be a NotificationService, or the casts
 * throw.
 */
package app.notification

import com.google.firebase.messaging.FirebaseMessagingService
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import pl.calnenex.carsharing.util.notification.NotificationService

/**
 * Hilt base for the push service: a FirebaseMessagingService whose component is created lazily
 * under double-checked locking, like app.service.BaseHiltService.
 */
abstract class BaseNotificationService : FirebaseMessagingService(), GeneratedComponentManager<Any> {

    /**
     * Volatile, so the unlocked null check sees a fully built manager.
     */
    @Volatile
    private var componentManager: ServiceComponentManager? = null
    private val componentLock = Any()
    private var injected = false

    final override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ServiceComponentManager(this)
                }
            }
        }
        // The non-null assertion cannot fail: the field was set above and is never cleared.
        return componentManager!!.generatedComponent()
    }

    override fun onCreate() {
        // Injection runs before FirebaseMessagingService.onCreate, and only once.
        if (!injected) {
            injected = true
            (generatedComponent() as NotificationServiceInjector)
                .injectNotificationService(this as NotificationService)
        }
        super.onCreate()
    }
}
