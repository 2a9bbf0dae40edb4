/*
 * Type that the generated component is cast to, to inject a ReservationNotificationService.
 */
package app.service;

import pl.calnenex.carsharing.util.notification.reservation.ReservationNotificationService;

public
interface ReservationServiceInjector {
    void injectReservationService(ReservationNotificationService uncheckedService);
}
