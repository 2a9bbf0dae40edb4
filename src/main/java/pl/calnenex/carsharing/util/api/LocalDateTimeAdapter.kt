/*
 * Gson adapter that reads and writes LocalDateTime as a JSON string in the pattern
 * yyyy-MM-dd'T'HH:mm:ss, using one formatter for both directions.
 */
package pl.calnenex.carsharing.util.api

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

class LocalDateTimeAdapter : TypeAdapter<LocalDateTime>() {

    private val timeFormatter =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())

    /**
     * parse throws DateTimeParseException for any string that does not match the pattern exactly,
     * such as one with fractional seconds or a zone offset.
     */
    override fun read(jsonWriter: JsonReader): LocalDateTime {
        val date = jsonWriter.nextString()
        return LocalDateTime.parse(date, timeFormatter)
    }

    /**
     * Any fraction of a second in value is lost, because the pattern ends at seconds.
     */
    override fun write(jsonWriter: JsonWriter, value: LocalDateTime) {
        jsonWriter.value(
                timeFormatter.format(value)
        )
    }

}
