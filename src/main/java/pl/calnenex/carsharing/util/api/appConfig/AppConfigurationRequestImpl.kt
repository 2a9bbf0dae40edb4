package pl.calnenex.carsharing.util.api.appConfig

import pl.calnenex.carsharing.data.api.map.MapItemTypeResponse
import pl.calnenex.carsharing.util.api.area.ZonesResponse
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Delegates each request to AppConfigurationService and applies the same .subscribeOn(Schedulers.io()) step to every
 * one. A new request should do the same to behave alike.
 */
class AppConfigurationRequestImpl(private val appConfigurationService: AppConfigurationService) :
    AppConfigurationRequest {

    override fun getZones(): Single<ZonesResponse> {
        return appConfigurationService.getZones().subscribeOn(Schedulers.io())
    }

    override fun getMapItemTypes(): Single<MapItemTypeResponse> {
        return appConfigurationService.getMapItemTypes().subscribeOn(Schedulers.io())
    }

    override fun getShapesId(): Single<ShapeData> {
        return appConfigurationService.getShapesId().subscribeOn(Schedulers.io())
    }

    /**
     * Backed by getCacheConfig despite the different name.
     */
    override fun getCacheValidity(): Single<CacheValidity> {
        return appConfigurationService.getCacheConfig().subscribeOn(Schedulers.io())
    }
}
