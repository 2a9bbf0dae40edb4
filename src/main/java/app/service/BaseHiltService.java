/*
 * Base service that lazily builds one ServiceComponentManager and injects itself as a
 * ReservationNotificationService on its first onCreate. Injection runs before super.onCreate, so a
 * subclass that calls super first sees its members set.
 */
package app.service;

import android.app.Service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import pl.calnenex.carsharing.util.notification.reservation.ReservationNotificationService;

public
abstract class BaseHiltService extends Service implements GeneratedComponentManager<Object> {
    public volatile ServiceComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final
    Object generatedComponent() {
        // Double-checked locking on componentLock creates only one manager, and the volatile field
        // publishes it to other threads.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public
    void onCreate() {
        // The flag stops a repeated onCreate from injecting twice. The cast fails for any subclass
        // other than ReservationNotificationService.
        if (!injected) {
            injected = true;
            ((ReservationServiceInjector) generatedComponent()).injectReservationService((ReservationNotificationService) this);
        }
        super.onCreate();
    }
}
