/*
 * Adds device, app, location and language headers to every request, and leaves only the platform
 * type to subclasses. Requests from a Retrofit method annotated with SpecificTimeout run on a
 * chain with shorter timeouts. A 403 reply has its body read and parsed as ErrorBody so its error
 * code can be logged, then comes back as a new 403 built around that text; other replies pass
 * through untouched.
 */
package pl.calnenex.carsharing.data.api.interceptors

import android.os.Build
import app.resources.MapViewState
import app.resources.ResourceProvider
import logging.Logger
import location.LocationProvider
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import com.google.gson.Gson
import pl.calnenex.carsharing.data.api.SpecificTimeout
import pl.calnenex.carsharing.data.api.errors.ErrorBody
import pl.express.traficar.R
import retrofit2.Invocation
import java.io.IOException
import java.util.concurrent.TimeUnit

abstract class BaseHeaderInterceptor(
    private val resProvider: ResourceProvider,
    private val locationManager: LocationProvider,
    private val configuration: MapViewState
) : Interceptor {

    companion object {
        const val KEY_DEVICE_TOKEN = "DEVICE_TOKEN"
        const val KEY_PLATFORM_TYPE = "Platform-Type"
        const val KEY_DEVICE_NAME = "DEVICE_NAME"
        const val KEY_CONTENT_TYPE = "Content-Type"
        const val KEY_GPS_POSITION = "GPS_POSITION"
        const val KEY_APP_VERSION = "APP_VERSION"
        const val KEY_LANGUAGE = "lang"
        const val FORBIDDEN = 403
        const val TYPE_JSON = "application/json"
    }

    /**
     * Value sent in the Platform-Type header, asked for once per request.
     */
    abstract fun getPlatformType(): String

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        addHeader(builder)
        val request = builder.build()

        // Retrofit tags its requests with the invoked method; requests built elsewhere carry no
        // tag, so method is null and the default timeouts stay.
        val invocation = request.tag(Invocation::class.java)
        val method = invocation?.method()

        var proceedChain = chain
        if (method?.getAnnotation(SpecificTimeout::class.java) != null) {
            proceedChain = setTimeout(chain)
        }

        val response = proceedChain.proceed(request)
        // Only a 403 is rewritten; its body is read fully into memory here, and a null body leaves
        // stringBody null.
        if (response.code == FORBIDDEN) {
            val stringBody = response.body?.string()

            val type = Gson().getAdapter(ErrorBody::class.java)

            // A malformed or non-JSON body is logged and treated as having no error code, so the
            // call does not fail.
            val errorCode =
                try {
                    type.fromJson(stringBody)?.errorCode
                } catch (ex: Exception) {
                    Logger.i("HeaderInterceptor $ex")
                    null
                }

            // Known codes are only logged; unknown codes and null do nothing, and the 403 is
            // returned either way.
            errorCode?.let {
                when (it) {
                    "MAINTENANCE" -> Logger.i("MAINTENANCE")
                    "UNACCEPTED_DOCUMENTS" -> Logger.i("UNACCEPTED_DOCUMENTS")
                    "APPLICATION_UPDATE_REQUIRED" -> Logger.i("APPLICATION_UPDATE_REQUIRED")
                }
            }

            // The original body has been consumed, so the response is rebuilt around the read text
            return Response.Builder().request(request)
                .protocol(Protocol.HTTP_1_1)
                .code(FORBIDDEN)
                .message(stringBody ?: "")
                .body(stringBody?.toResponseBody(TYPE_JSON.toMediaTypeOrNull()))
                .build()
        }

        return response
    }

    /**
     * The headers are appended with addHeader, so a name already set on the original request is
     * sent twice rather than replaced.
     */
    private fun addHeader(requestBuilder: Request.Builder) {
        addVersionHeader(requestBuilder)
        addResolutionHeader(requestBuilder)
        addPlatformTypeHeader(requestBuilder)
        addDeviceNameHeader(requestBuilder)
        addDeviceTokenHeader(requestBuilder)
        addGpsHeader(requestBuilder)
        addLanguageHeader(requestBuilder)
    }

        /**
         * Returns a chain whose limits apply to this call only: 10 s to connect, and 7 s each to
         * read and write.
         */
        private fun setTimeout(chain: Interceptor.Chain): Interceptor.Chain {
        return chain.withConnectTimeout(10, TimeUnit.SECONDS)
            .withReadTimeout(7, TimeUnit.SECONDS)
            .withWriteTimeout(7, TimeUnit.SECONDS)
    }


    private fun addLanguageHeader(requestBuilder: Request.Builder) {
        requestBuilder.addHeader(KEY_LANGUAGE, getCurrentLanguage())
    }

    private fun addPlatformTypeHeader(requestBuilder: Request.Builder) {
        requestBuilder.addHeader(KEY_PLATFORM_TYPE, getPlatformType())
    }

    private fun addVersionHeader(requestBuilder: Request.Builder) {
        val version = "4.15.8"
        requestBuilder.addHeader(KEY_APP_VERSION, "Android_$version")
    }

    private fun addResolutionHeader(requestBuilder: Request.Builder) {
        requestBuilder.addHeader("resolution", resProvider.getString(R.string.ImageFormat))
    }

    private fun addDeviceNameHeader(requestBuilder: Request.Builder) {
        requestBuilder.addHeader(KEY_DEVICE_NAME, Build.MODEL)
    }

    private fun addDeviceTokenHeader(requestBuilder: Request.Builder) {
        // A null token still produces the header, with an empty value.
        requestBuilder.addHeader(KEY_DEVICE_TOKEN, configuration.token ?: "")
    }

    /**
     * Content-Type is always set to JSON here. The position header is added only when a last
     * location exists, for example "52.2; 21.0; 0.0", with a fixed third field.
     */
    private fun addGpsHeader(requestBuilder: Request.Builder) {
        requestBuilder.addHeader(KEY_CONTENT_TYPE, TYPE_JSON)
        locationManager.getLastLocation()?.let {
            requestBuilder.addHeader(
                KEY_GPS_POSITION,
                String.format("%s; %s; %s", it.latitude.toString(), it.longitude.toString(), "0.0")
            )
        }
    }

    /**
     * Maps the configured language name to a code: Polski gives PL, the escaped name gives UK, and
     * English, null or any other value gives EN.
     */
    private fun getCurrentLanguage(): String {
        return when (configuration.language) {
            "Polski" -> "PL"
            "\u0423\u043a\u0440\u0430\u0457\u043d\u0441\u044c\u043a\u0430" -> "UK"
            "English" -> "EN"
            else -> "EN"
        }
    }
}
