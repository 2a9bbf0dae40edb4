package app.service

import pl.calnenex.carsharing.data.common.ReservationAppState
import pl.calnenex.carsharing.util.notification.reservation.ReservationNotificationService

/**
 * Follows the app state for ReservationNotificationService: once the app leaves CAR_RESERVATION
 * the countdown notification has nothing to show, so the service stops.
 */
class ReservationRentalHandler(
    private val service: ReservationNotificationService,
) : Function1<Any, Unit> {
    override fun invoke(state: Any) {
        if (state != ReservationAppState.CAR_RESERVATION) {
            service.showNotificationAndStop()
        }
    }
}
