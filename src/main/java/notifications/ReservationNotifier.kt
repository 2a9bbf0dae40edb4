/*
 * Builds the reservation notifications and owns the two channels they use. Construction registers
 * a low-importance reservation channel and a high-importance channel for other notices, so their
 * ids exist before any builder names them. Each public builder starts from buildNotification's
 * shared defaults and then overrides flags, icon, progress and content intent. Every content
 * intent opens SplashActivity through createPendingIntent. No method here posts a notification;
 * cancelActiveReservation only removes the one under id 1.
 */
package notifications

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import app.core.AppContext
import app.resources.MapViewState
import app.resources.ResourceProvider
import javax.inject.Inject
import logging.Logger
import pl.calnenex.carsharing.ui.splash.SplashActivity
import pl.express.traficar.R
import androidx.core.app.NotificationCompat
import java.util.concurrent.TimeUnit

class ReservationNotifier @Inject constructor(
    private val appContext: AppContext,
    val notificationService: NotificationManager,
    private val resourceProvider: ResourceProvider,
    private val config: MapViewState
) : ReservationNotifierContract {

    /**
     * This runs on every construction. When createNotificationChannel is called again with an
     * existing id, Android keeps that channel's importance, so later edits here do not reach
     * existing installs.
     */
    init {
        val activeReservationChannelId = resourceProvider.getString(R.string.notification_channel_reservation_id)
        val activeReservationChannelName = resourceProvider.getString(R.string.notification_channel_reservation_name)
        // Low importance, with lights and vibration off, keeps the frequently updated countdown
        // silent.
        val activeReservationChannel =
            NotificationChannel(activeReservationChannelId, activeReservationChannelName, NotificationManager.IMPORTANCE_LOW).apply {
                enableLights(false)
                enableVibration(false)
            }
        notificationService.createNotificationChannel(activeReservationChannel)

        val otherChannelId = resourceProvider.getString(R.string.notification_channel_other_id)
        val otherChannelName = resourceProvider.getString(R.string.notification_channel_other_name)
        // High importance lets this channel make sound and show heads-up.
        val otherChannel = NotificationChannel(otherChannelId, otherChannelName, NotificationManager.IMPORTANCE_HIGH).apply {
            enableLights(true)
            enableVibration(true)
        }
        notificationService.createNotificationChannel(otherChannel)
    }

    /**
     * Errors from the system service are logged and swallowed, so callers never see an exception.
     */
    override fun cancelActiveReservation() {
        try {
            // This id must match the one under which the active-reservation notification is
            // posted.
            notificationService.cancel(1)
        } catch (e: Exception) {
            Logger.error(e, "cancelActiveReservation")
        }
    }

    override fun buildTimeLeftNotification(time: Long): Notification {
        // For example, 754 s gives 12 whole minutes, so minLeft is 12 and secondsLeft is 34, and
        // the minutes-and-seconds text is used. For 45 s, minLeft is 0 and the seconds-only text
        // is used.
        val timeToMin = TimeUnit.SECONDS.toMinutes(time)
        val minLeft = timeToMin % 60
        val secondsLeft = time % 60
        val notificationText = if (minLeft != 0L) {
            resourceProvider.getFormattedString(R.string.notification_title_time_left_min_s, minLeft, secondsLeft)
        } else {
            resourceProvider.getFormattedString(R.string.notification_title_time_left_s, secondsLeft)
        }
        return buildNotification(
            resourceProvider.getString(R.string.notification_title_your_reservation),
            notificationText,
            resourceProvider.getString(R.string.notification_channel_reservation_id)
        ).apply {
            // This replaces the DEFAULT_ALL set in buildNotification, so updates keep only the
            // default lights and drop sound and vibration.
            setDefaults(Notification.DEFAULT_LIGHTS)
            setSmallIcon(getNotificationIcon(time))
            // progress: maximum, current value, indeterminate
            // Progress is counted in seconds against a 900 s maximum.
            setProgress(900, time.toInt(), false)
            setContentIntent(createPendingIntent(Intent(appContext, SplashActivity::class.java)))
            // Ongoing stops the user swiping it away. Alert-once stops repeated updates of the
            // same notification from alerting again.
            setOngoing(true)
            setOnlyAlertOnce(true)
        }.build()
    }

    override fun buildPaidReservationNotification(time: Long): Notification {
        // For example, 3725 s is 1 hour and 62 minutes, so minLeft is 2 and the hours-and-minutes
        // text is used. For 125 s, minLeft is 2 and secondsLeft is 5. For 40 s, both are zero
        // except seconds, so it falls through to the seconds-only text.
        val timeToHour = TimeUnit.SECONDS.toHours(time)
        val timeToMin = TimeUnit.SECONDS.toMinutes(time)
        val minLeft = timeToMin % 60
        val secondsLeft = TimeUnit.SECONDS.toSeconds(time) % 60
        // In offline mode the title becomes the business variant and the text becomes the
        // empty-string resource, so no time is shown.
        val title = if(config.isOffline)
            R.string.extended_reservation_notification_for_business_title
        else
            R.string.paid_reservation_title
        val text = if (config.isOffline)
            resourceProvider.getString(R.string.empty_string)
        else if (timeToHour > 0) {
            resourceProvider.getFormattedString(R.string.paid_reservation_time_h_min, timeToHour, minLeft)
        } else if(minLeft > 0) {
            resourceProvider.getFormattedString(R.string.paid_reservation_time_min_s, minLeft, secondsLeft)
        }
        else {
            resourceProvider.getFormattedString(R.string.paid_reservation_time_s, secondsLeft)
        }

        return buildNotification(
            resourceProvider.getString(title),
            text,
            resourceProvider.getString(R.string.notification_channel_reservation_id)
        ).apply {
            setDefaults(Notification.DEFAULT_LIGHTS)
            // At 15 minutes or more, getNotificationIcon returns the plain icon.
            setSmallIcon(getNotificationIcon(time))
            // progress: maximum, current value, indeterminate
            setProgress(900, time.toInt(), true)
            setContentIntent(createPendingIntent(Intent(appContext, SplashActivity::class.java)))
            setOngoing(true)
            setOnlyAlertOnce(true)
        }.build()
    }

    /**
     * Uses the high-importance other channel and leaves buildNotification's DEFAULT_ALL in place.
     */
    override fun buildEmptyNotification(): Notification {
        return buildNotification(
            resourceProvider.getString(R.string.empty_string),
            resourceProvider.getString(R.string.empty_string),
            resourceProvider.getString(R.string.notification_channel_other_id)
        ).apply {
            @Suppress("DEPRECATION")
            setSmallIcon(R.drawable.ic_notification)
            setContentIntent(createPendingIntent(Intent(appContext, SplashActivity::class.java)))
        }.build()
    }

    /**
     * The builder is returned unbuilt so each caller can override defaults, icon and flags before
     * calling build.
     */
    fun buildNotification(title: String, text: String, channelId: String): NotificationCompat.Builder {
        // The same colour is used for the lights and for setColor.
        val notificationColor = resourceProvider.getColor(R.color.colorSecondary)
        @Suppress("DEPRECATION")
        return NotificationCompat.Builder(appContext, channelId).apply {
            setDefaults(Notification.DEFAULT_ALL)
            setSmallIcon(R.drawable.ic_notification)
            setContentTitle(title)
            setContentText(text)
            // Priority only matters on devices without notification channels; on channel-based
            // Android the channel's importance decides.
            setPriority(Notification.PRIORITY_HIGH)
            setTicker(title)
            // lights: colour, 1000 ms on, 500 ms off; this also sets FLAG_SHOW_LIGHTS.
            setLights(notificationColor, 1000, 500)
            setColor(notificationColor)
            // Tapping the notification dismisses it.
            setAutoCancel(true)
        }
    }

    /**
     * The request code is the current time in milliseconds truncated to an Int (its low 32 bits,
     * possibly negative). Intents created at different moments therefore get separate
     * PendingIntents instead of sharing one. FLAG_IMMUTABLE is required when targeting Android 12
     * and later.
     */
    fun createPendingIntent(intent: Intent): PendingIntent =
        PendingIntent.getActivity(
            appContext,
            System.currentTimeMillis().toInt(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

    companion object {
        // icon showing the number of whole minutes left
        @JvmStatic
        fun getNotificationIcon(seconds: Long): Int {
            // Whole minutes from 1 to 14 map to ic_notification_2 through ic_notification_15, one
            // step above the minute count. Under 60 s and 15 minutes or more both fall back to the
            // plain icon. For example, 754 s is 12 minutes and picks ic_notification_13.
            return when (TimeUnit.SECONDS.toMinutes(seconds).toInt()) {
                1 -> R.drawable.ic_notification_2
                2 -> R.drawable.ic_notification_3
                3 -> R.drawable.ic_notification_4
                4 -> R.drawable.ic_notification_5
                5 -> R.drawable.ic_notification_6
                6 -> R.drawable.ic_notification_7
                7 -> R.drawable.ic_notification_8
                8 -> R.drawable.ic_notification_9
                9 -> R.drawable.ic_notification_10
                10 -> R.drawable.ic_notification_11
                11 -> R.drawable.ic_notification_12
                12 -> R.drawable.ic_notification_13
                13 -> R.drawable.ic_notification_14
                14 -> R.drawable.ic_notification_15
                else -> R.drawable.ic_notification
            }
        }
    }
}
