/*
 * Attaches the auth service's current token as an authorization header on each outgoing request;
 * when no token is available the request goes on without that header.
 */
package pl.calnenex.carsharing.data.api.interceptors

import app.auth.AuthService
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class AuthInterceptor(private val authenticationHelper: AuthService) : Interceptor {

    companion object {
        private const val KEY_AUTHORIZATION = "authorization"
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        authenticationHelper.token?.let {
            builder.addHeader(KEY_AUTHORIZATION, it)
        }
        return chain.proceed(builder.build())
    }

}
