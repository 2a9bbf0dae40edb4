package pl.calnenex.carsharing.data.api.interceptors

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * GraphHooperService names the whole routing host in its URL (the walking route). The setting
 * carsharing.routing.url, as carsharing.cloud.url does for the cloud host, points that host
 * elsewhere; unset, the calls go to [HOST].
 */
object RoutingHostInterceptor : Interceptor {

    const val HOST = "api-cloud.routing.example"

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val target = System.getProperty("carsharing.routing.url")?.toHttpUrlOrNull()
        if (target == null || request.url.host != HOST) return chain.proceed(request)
        val url = request.url.newBuilder().scheme(target.scheme).host(target.host).port(target.port).build()
        return chain.proceed(request.newBuilder().url(url).build())
    }
}
