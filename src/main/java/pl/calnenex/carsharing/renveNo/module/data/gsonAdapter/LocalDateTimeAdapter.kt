/*
 * Converts LocalDateTime values to and from Gson JSON strings, reading ISO local date-time text
 * and writing the same layout.
 */
package pl.calnenex.carsharing.renveNo.module.data.gsonAdapter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.io.IOException
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class LocalDateTimeAdapter : TypeAdapter<LocalDateTime>() {
    @Throws(IOException::class)
    override fun read(reader: JsonReader?): LocalDateTime? {
        return LocalDateTime.parse(reader?.nextString())
    }

    @Throws(IOException::class)
    override fun write(writer: JsonWriter?, value: LocalDateTime?) {
        // The quoted T is a literal separator; fractional seconds are not part of the pattern, so
        // they are dropped on write.
        writer?.value(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss").format(value))
    }
}
