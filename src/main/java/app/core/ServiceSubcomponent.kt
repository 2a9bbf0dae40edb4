/*
 * Fills the fields of the two service types it injects, NotificationService and
 * ReservationNotificationService. Shared instances come from the app component's providers. The
 * token request and the notifier are constructed anew on every injection.
 */
package app.core

import android.app.NotificationManager
import android.app.Service
import android.content.Context
import app.notification.NotificationServiceInjector
import app.service.ReservationServiceInjector
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.internal.GeneratedComponent
import notifications.ReservationNotifier
import pl.calnenex.carsharing.util.api.refreshToken.RefreshTokenRequestImpl
import pl.calnenex.carsharing.util.api.refreshToken.RefreshTokenService
import pl.calnenex.carsharing.util.notification.NotificationService
import pl.calnenex.carsharing.util.notification.reservation.ReservationNotificationService

/**
 * A service's component. A service's injector interface (the one its Hilt base casts
 * generatedComponent() to) is implemented here, its fields set from appComponent.
 */
class ServiceSubcomponent(
    @JvmField val appComponent: AppComponent,
    @JvmField val service: Service
) : ServiceComponent, GeneratedComponent, NotificationServiceInjector, ReservationServiceInjector {

    override fun injectNotificationService(service: NotificationService) {
        service.notificationHandler = appComponent.settingsLogic.get()
        service.config = appComponent.configuration.get()
        // A new RefreshTokenRequestImpl is made per injection, wrapping a RefreshTokenService
        // created by the app component's API service generator. The cast assumes createService
        // returns that type.
        service.refreshTokenRequest = RefreshTokenRequestImpl(
            appComponent.createApiServiceGenerator().createService(RefreshTokenService::class.java) as RefreshTokenService
        )
    }

    override fun injectReservationService(uncheckedService: ReservationNotificationService) {
        val context = appComponent.appModule.context
        uncheckedService.reservationTimer = appComponent.reservationTimer.get()
        // The notifier is built here rather than shared: it takes the app context, the system
        // NotificationManager, and the shared resource provider and configuration.
        uncheckedService.notificationManager = ReservationNotifier(
            context,
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager,
            appComponent.resourceProvider.get(),
            appComponent.configuration.get()
        )
        uncheckedService.rentalLogic = appComponent.rentalLogic.get()
        // The account logic instance is what fills the reservationRepository field.
        uncheckedService.reservationRepository = appComponent.accountLogic.get()
    }
}
