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
 * The operator's web site, whose pages the app's strings name (price list, help, regulations),
 * is pointed elsewhere the same way for the web view ([WEB], carsharing.web.url, [page]); the
 * verification pages that the settings, edit-profile and payments screens name on other cloud
 * hosts go where carsharing.cloud.url points too ([CARSHARE], [SERVICE]), the device check's on the
 * API host where carsharing.api.url points ([API]).
 */
class CloudHostInterceptor(private val host: String, private val setting: String) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val target = System.getProperty(setting)?.toHttpUrlOrNull()
        if (target == null || request.url.host != host) return chain.proceed(request)
        val url = request.url.newBuilder().scheme(target.scheme).host(target.host).port(target.port).build()
        return chain.proceed(request.newBuilder().url(url).build())
    }

    /** The page [link] on the host the setting names, when it is set and [link] is on [host]. */
    fun page(link: String): String {
        val url = link.toHttpUrlOrNull()
        val target = System.getProperty(setting)?.toHttpUrlOrNull()
        if (url == null || target == null || url.host != host) return link
        return url.newBuilder().scheme(target.scheme).host(target.host).port(target.port).build().toString()
    }

    companion object {
        val CLOUD = CloudHostInterceptor("api-cloud.carsharing.example", "carsharing.cloud.url")
        val ROUTING = CloudHostInterceptor("api-cloud.routing.example", "carsharing.routing.url")
        val WEB = CloudHostInterceptor("carsharing.example", "carsharing.web.url")
        val CARSHARE = CloudHostInterceptor("api-cloud.carshare.example", "carsharing.cloud.url")
        val SERVICE = CloudHostInterceptor("api-cloud.service.example", "carsharing.cloud.url")
        val API = CloudHostInterceptor("api.carsharing.example", "carsharing.api.url")
    }
}
