package app.json

import com.google.gson.Gson
import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import java.time.LocalDateTime
import pl.calnenex.carsharing.data.api.account.ConnectedUser
import pl.calnenex.carsharing.data.api.account.User
import pl.calnenex.carsharing.util.api.LocalDateTimeAdapter

/**
 * The Gson the app's Retrofit clients convert with: it reads and writes LocalDateTime (e.g.
 * CacheValidity's timestamps) through LocalDateTimeAdapter.
 */
object GsonFactory {
    @JvmStatic
    fun create(): Gson = GsonBuilder()
        .registerTypeAdapter(LocalDateTime::class.java, LocalDateTimeAdapter())
        .registerTypeAdapterFactory(UserAdapterFactory)
        .create()

    /**
     * User re-declares the e-mail, names and user type of its base class ConnectedUser under the
     * same JSON names, which Gson's reflective adapter refuses as duplicate fields. A User is read
     * and written through its own fields, its base class's copies are left out.
     */
    private object UserAdapterFactory : TypeAdapterFactory {

        private val userGson: Gson by lazy {
            GsonBuilder()
                .registerTypeAdapter(LocalDateTime::class.java, LocalDateTimeAdapter())
                .setExclusionStrategies(object : ExclusionStrategy {
                    override fun shouldSkipField(f: FieldAttributes): Boolean =
                        f.declaringClass == ConnectedUser::class.java
                    override fun shouldSkipClass(clazz: Class<*>): Boolean = false
                })
                .create()
        }

        override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? =
            if (type.rawType == User::class.java) userGson.getAdapter(type) else null
    }
}
