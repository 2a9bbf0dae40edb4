package pl.calnenex.carsharing.util.api.appConfig

import pl.calnenex.carsharing.data.api.map.MapItemTypeResponse
import pl.calnenex.carsharing.util.api.area.ZonesResponse
import ma.p_2

/**
 * Keeps callers off AppConfigurationService and its Retrofit annotations.
 */
interface AppConfigurationRequest {

    fun getZones(): p_2<ZonesResponse>

    fun getMapItemTypes(): p_2<MapItemTypeResponse>

    fun getShapesId(): p_2<ShapeData>

    fun getCacheValidity(): p_2<CacheValidity>
}
