package pl.calnenex.carsharing.data.api.interceptors

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Some services name the whole cloud host in their URLs (FileService's photo uploads,
 * ReportIssueService, ZoneService, CarService, PricesService). The setting carsharing.cloud.url,
 * like carsharing.api.url for the base URL, points that host elsewhere; unset, the calls go to
 * [HOST].
 */
object CloudHostInterceptor : Interceptor {

    const val HOST = "api-cloud.carsharing.example"

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val target = System.getProperty("carsharing.cloud.url")?.toHttpUrlOrNull()
        if (target == null || request.url.host != HOST) return chain.proceed(request)
        val url = request.url.newBuilder().scheme(target.scheme).host(target.host).port(target.port).build()
        return chain.proceed(request.newBuilder().url(url).build())
    }
}
