/*
 * Turns a day-month-year string or a PESEL number into a date formatted as yyyy-MM-dd'T'HH:mm:ss,
 * which is then passed through DateFormatter.formatDate. Both methods start from the current
 * Calendar time and overwrite only the date fields, so the hour, minute and second are those of
 * the call.
 */
package app.format

import java.text.SimpleDateFormat
import java.util.Calendar

object DateParser {

    fun parseDateDdMMyyyy(inputDate: String?): String {
        // Slashes are stripped, so "05/03/1990" becomes "05031990": day 05, month 03 (stored as 2
        // because Calendar months start at 0) and year 1990. A null input becomes empty; input
        // shorter than four characters makes substring throw, and non-digits make valueOf throw.
        val dateFormatted = inputDate?.replace("/", "") ?: ""
        val calendar: Calendar = Calendar.getInstance()
        calendar.set(Calendar.DAY_OF_MONTH, Integer.valueOf(dateFormatted.substring(0, 2)))
        calendar.set(Calendar.MONTH, Integer.valueOf(dateFormatted.substring(2, 4)) - 1)
        calendar.set(
            Calendar.YEAR,
            Integer.valueOf(dateFormatted.substring(4, dateFormatted.length))
        )

        val outputFormat = "yyyy-MM-dd'T'HH:mm:ss"

        return DateFormatter.formatDate(
            SimpleDateFormat(outputFormat).format(calendar.time),
            outputFormat
        )
    }

    fun parseBirthDate(pesel: String?): String? {
        val calendar: Calendar = Calendar.getInstance()
        // Only an 11-character value is decoded; anything else keeps today's date.
        if (pesel != null && pesel.isNotBlank() && pesel.length == 11) {
            var year: Int =
                Character.getNumericValue(pesel[0]) * 10 + Character.getNumericValue(pesel[1])
            var mm: Int =
                Character.getNumericValue(pesel[2]) * 10 + Character.getNumericValue(pesel[3])
            // The two month digits also carry the century: 81–92 means the 1800s, 01–12 the 1900s,
            // 21–32 the 2000s, 41–52 the 2100s and 61–72 the 2200s. For "02270512345", year "02"
            // with month 27 gives 2002.
            if (81 <= mm && mm < 93) {
                year += 1800
            } else if (1 <= mm && mm < 13) {
                year += 1900
            } else if (21 <= mm && mm < 33) {
                year += 2000
            } else if (41 <= mm && mm < 53) {
                year += 2100
            } else if (61 <= mm && mm < 73) {
                year += 2200
            }

            calendar.set(Calendar.YEAR, year)

            // The month digits are read again and the century offset is removed, so 27 becomes 7
            // and Calendar gets 6; day "05" then gives 5 July 2002.
            mm = Character.getNumericValue(pesel[2]) * 10 + Character.getNumericValue(pesel[3])
            if (81 <= mm && mm < 93) {
                mm -= 80
            } else if (21 <= mm && mm < 33) {
                mm -= 20
            } else if (41 <= mm && mm < 53) {
                mm -= 40
            } else if (61 <= mm && mm < 73) {
                mm -= 60
            }

            calendar.set(Calendar.MONTH, mm - 1)

            calendar.set(
                Calendar.DAY_OF_MONTH,
                Character.getNumericValue(pesel[4]) * 10 + Character.getNumericValue(pesel[5])
            )
        }

        val outputFormat = "yyyy-MM-dd'T'HH:mm:ss"

        return DateFormatter.formatDate(
            SimpleDateFormat(outputFormat).format(calendar.time),
            outputFormat
        )
    }
}
