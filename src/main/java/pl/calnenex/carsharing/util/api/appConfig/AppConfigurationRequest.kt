/*
 * Lets callers fetch app configuration as Singles without the Retrofit service, and the shown
 * implementation subscribes each call on the io scheduler.
 */
package pl.calnenex.carsharing.util.api.appConfig

import pl.calnenex.carsharing.data.api.map.MapItemTypeResponse
import pl.calnenex.carsharing.util.api.area.ZonesResponse
import io.reactivex.rxjava3.core.Single

interface AppConfigurationRequest {

    fun getZones(): Single<ZonesResponse>

    fun getMapItemTypes(): Single<MapItemTypeResponse>

    fun getShapesId(): Single<ShapeData>

    fun getCacheValidity(): Single<CacheValidity>
}
