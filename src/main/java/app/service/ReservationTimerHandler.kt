package app.service

import android.content.Intent
import app.countdown.TimerEvent
import pl.calnenex.carsharing.util.notification.reservation.ReservationNotificationService

/**
 * Redraws the reservation notification on each timer tick. The seconds go under both extras, as
 * showReservationNotification reads TIME_LEFT for a reserved car and TIME_EXTENDED for one on
 * hold. A finished or expired timer stops the service.
 */
class ReservationTimerHandler(
    private val service: ReservationNotificationService,
) : Function1<TimerEvent, Unit> {
    override fun invoke(event: TimerEvent) {
        when (event) {
            is TimerEvent.Remaining -> show(event.seconds)
            is TimerEvent.Elapsed -> show(event.millis)
            TimerEvent.Completed, TimerEvent.Expired -> service.showNotificationAndStop()
        }
    }

    private fun show(seconds: Long) {
        service.showReservationNotification(
            Intent().putExtra("TIME_LEFT", seconds).putExtra("TIME_EXTENDED", seconds)
        )
    }
}
