package app.json

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.time.LocalDateTime
import pl.calnenex.carsharing.util.api.LocalDateTimeAdapter

/**
 * The Gson the app's Retrofit clients convert with: it reads and writes LocalDateTime (e.g.
 * CacheValidity's timestamps) through LocalDateTimeAdapter.
 */
object GsonFactory {
    @JvmStatic
    fun create(): Gson = GsonBuilder()
        .registerTypeAdapter(LocalDateTime::class.java, LocalDateTimeAdapter())
        .create()
}
