package pl.calnenex.carsharing.data.api.interceptors

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Some services name a whole host in their URLs: the cloud host (FileService's photo uploads,
 * ReportIssueService, ZoneService, CarService, PricesService) and the routing host
 * (GraphHooperService's walking route). A setting, like carsharing.api.url for the base URL,
 * points such a [host] elsewhere: carsharing.cloud.url the cloud host ([CLOUD]),
 * carsharing.routing.url the routing host ([ROUTING]); unset, the calls go to the host named.
 */
class CloudHostInterceptor(private val host: String, private val setting: String) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val target = System.getProperty(setting)?.toHttpUrlOrNull()
        if (target == null || request.url.host != host) return chain.proceed(request)
        val url = request.url.newBuilder().scheme(target.scheme).host(target.host).port(target.port).build()
        return chain.proceed(request.newBuilder().url(url).build())
    }

    companion object {
        val CLOUD = CloudHostInterceptor("api-cloud.carsharing.example", "carsharing.cloud.url")
        val ROUTING = CloudHostInterceptor("api-cloud.routing.example", "carsharing.routing.url")
    }
}
