/*
 * Converts LocalDate values to and from Gson JSON strings; the yyyy-MM-dd output matches the ISO
 * form LocalDate.parse expects, so written dates read back unchanged.
 */
package pl.calnenex.carsharing.renveNo.module.data.gsonAdapter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class LocalDateAdapter : TypeAdapter<LocalDate>() {
    override fun read(input: JsonReader?): LocalDate? {
        return LocalDate.parse(input?.nextString())
    }

    override fun write(out: JsonWriter?, value: LocalDate?) {
        out?.value(DateTimeFormatter.ofPattern("yyyy-MM-dd").format(value))
    }
}
