package notifications

import android.app.Notification

/**
 * The reservation notifications ReservationNotificationService posts: the countdown of a free
 * reservation, the paid reservation's time and an empty placeholder, and the removal of the
 * active one.
 */
interface ReservationNotifierContract {
    fun cancelActiveReservation()

    fun buildTimeLeftNotification(time: Long): Notification

    fun buildPaidReservationNotification(time: Long): Notification

    fun buildEmptyNotification(): Notification
}
