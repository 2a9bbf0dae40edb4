package app.format

import app.resources.ResourceProvider
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

/**
 * Formats dates for display: dates the API sends as ISO text and LocalDateTime values.
 */
object DateFormatter {

    /** [date] in [pattern] (e.g. "dd.MM.yyyy"); empty when there is no date. */
    fun formatWithPattern(date: LocalDateTime?, pattern: String): String =
        date?.format(DateTimeFormatter.ofPattern(pattern)) ?: ""

    /**
     * An ISO date text from the API ("2024-05-01T10:00:00", with or without an offset) in
     * [format]. Empty when there is no date; a text that is no ISO date is returned as it is.
     */
    fun formatDate(regularDate: String?, format: String): String {
        if (regularDate == null) return ""
        val date = parse(regularDate) ?: return regularDate
        return date.format(DateTimeFormatter.ofPattern(format))
    }

    /** Day, month name from the app's resources and time: "5 May, 10:30". */
    fun formatDateTime(resourceProvider: ResourceProvider, date: LocalDateTime): String {
        val month = resourceProvider.getMonthNames()[date.monthValue - 1]
        return "${date.dayOfMonth} $month, ${date.format(DateTimeFormatter.ofPattern("HH:mm"))}"
    }

    private fun parse(text: String): LocalDateTime? {
        try {
            return LocalDateTime.parse(text)
        } catch (_: DateTimeParseException) {
        }
        try {
            return OffsetDateTime.parse(text).atZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime()
        } catch (_: DateTimeParseException) {
        }
        try {
            return LocalDate.parse(text).atStartOfDay()
        } catch (_: DateTimeParseException) {
        }
        return null
    }
}
