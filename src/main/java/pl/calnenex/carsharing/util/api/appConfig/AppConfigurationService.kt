/*
 * Declares the Retrofit GET endpoints for zones, map item types, shapes and cache timestamps. Each
 * takes no arguments and yields one parsed response as a Single.
 */
package pl.calnenex.carsharing.util.api.appConfig

import pl.calnenex.carsharing.data.api.map.MapItemTypeResponse
import pl.calnenex.carsharing.util.api.area.ZonesResponse
import retrofit2.http.GET
import io.reactivex.rxjava3.core.Single

interface AppConfigurationService {

    @GET("/eaw-rest-api/zone/v2/all ")
    fun getZones(): Single<ZonesResponse>

    @GET("/eaw-rest-api/mapItemType")
    fun getMapItemTypes(): Single<MapItemTypeResponse>

    @GET("/eaw-rest-api/shape")
    fun getShapesId(): Single<ShapeData>

    @GET("/eaw-api-fetcher/cache/config")
    fun getCacheConfig(): Single<CacheValidity>

}
