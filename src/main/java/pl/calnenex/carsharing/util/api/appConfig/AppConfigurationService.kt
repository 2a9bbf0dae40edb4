package pl.calnenex.carsharing.util.api.appConfig

import pl.calnenex.carsharing.data.api.map.MapItemTypeResponse
import pl.calnenex.carsharing.util.api.area.ZonesResponse
import retrofit2.http.GET
import ma.p_2

/**
 * Leading slashes resolve from the host root. getCacheConfig goes under eaw-api-fetcher, the
 * others under eaw-rest-api.
 */
interface AppConfigurationService {

    @GET("/eaw-rest-api/zone/v2/all ")
    fun getZones(): p_2<ZonesResponse>

    @GET("/eaw-rest-api/mapItemType")
    fun getMapItemTypes(): p_2<MapItemTypeResponse>

    @GET("/eaw-rest-api/shape")
    fun getShapesId(): p_2<ShapeData>

    @GET("/eaw-api-fetcher/cache/config")
    fun getCacheConfig(): p_2<CacheValidity>

}
