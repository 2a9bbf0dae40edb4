/*
 * Runnable that starts ReservationNotificationService as a foreground service through the
 * activity's application context; startForegroundService needs API 26 or later.
 */
package app.base

import android.content.Intent
import pl.calnenex.carsharing.ui.maintenance.selteVel.MaintenanceActivity
import pl.calnenex.carsharing.util.notification.reservation.ReservationNotificationService

class StartReservationServiceTask(private val activity: MaintenanceActivity) : Runnable {
    override fun run() {
        activity.applicationContext.startForegroundService(
            Intent(
                activity.applicationContext,
                ReservationNotificationService::class.java
            )
        )
    }
}
