/*
 * Adds an advertising header holding the phone number from the shared map view state to each
 * outgoing request, and leaves the request unchanged when that number is null.
 */
package pl.calnenex.carsharing.data.api.interceptors

import app.resources.MapViewState
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class AdvertisingInterceptor(private val config: MapViewState) : Interceptor {

    companion object {
        private const val KEY_ADVERTISING = "advertising"
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()

        config.phoneNumber?.let {
            builder.addHeader(KEY_ADVERTISING, it)
        }
        return chain.proceed(builder.build())
    }
}
