/*
 * Formats clock times, time ranges and durations, and computes how much of a 15-minute window is
 * left after a given time.
 */
package app.format

import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Locale
import java.util.concurrent.TimeUnit

object TimeFormatUtils {

    fun formatTimeRange(start: LocalDateTime?, end: LocalDateTime?): String {
        // If either end is missing the result is "-"; otherwise 9:05 to 17:30 gives "09:05-17:30".
        if (start == null || end == null) return "-"
        val startFormatted = "${start.hour.pad()}:${start.minute.pad()}"
        val endFormatted = "${end.hour.pad()}:${end.minute.pad()}"

        return "$startFormatted-$endFormatted"
    }

    fun remainingTimeMillis(time: LocalDateTime?): Long {
        if (time == null)
            return 0L
        // The time is read as Poland local time, and 900_000 ms is 15 minutes. A time 10 minutes
        // ago leaves 300000, and a time past the window gives a negative value.
        return 900_000L - (System.currentTimeMillis() - time.atZone(ZoneId.of("Poland")).toInstant().toEpochMilli())
    }

    fun formatDuration(durationInSeconds: Long): String {
        val hours = TimeUnit.SECONDS.toHours(durationInSeconds)
        val minutes = TimeUnit.SECONDS.toMinutes(durationInSeconds) % 60
        val seconds = durationInSeconds % 60

        // From one hour up the result is hours:minutes, below that it is minutes:seconds. For
        // example, 3725 s gives "01:02" and 125 s gives "02:05".
        return if (hours >= 1) {
            String.format(Locale.getDefault(), "%02d:%02d", hours, minutes)
        } else {
            String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
        }
    }

    private fun Int.pad(): String = if (this < 10) "0$this" else "$this"

    /** An hour or minute as two digits, e.g. 7 -> "07". */
    fun padTwoDigits(value: Int): String = value.pad()
}
