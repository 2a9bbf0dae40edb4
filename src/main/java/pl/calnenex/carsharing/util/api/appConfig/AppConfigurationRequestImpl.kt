package pl.calnenex.carsharing.util.api.appConfig

import pl.calnenex.carsharing.data.api.map.MapItemTypeResponse
import pl.calnenex.carsharing.util.api.area.ZonesResponse
import kb.a_2
import ma.p_2

/**
 * Delegates each request to AppConfigurationService and applies the same .k(a_2.c) step to every
 * one. A new request should do the same to behave alike.
 */
class AppConfigurationRequestImpl(private val appConfigurationService: AppConfigurationService) :
    AppConfigurationRequest {

    override fun getZones(): p_2<ZonesResponse> {
        return appConfigurationService.getZones().k(a_2.c)
    }

    override fun getMapItemTypes(): p_2<MapItemTypeResponse> {
        return appConfigurationService.getMapItemTypes().k(a_2.c)
    }

    override fun getShapesId(): p_2<ShapeData> {
        return appConfigurationService.getShapesId().k(a_2.c)
    }

    /**
     * Backed by getCacheConfig despite the different name.
     */
    override fun getCacheValidity(): p_2<CacheValidity> {
        return appConfigurationService.getCacheConfig().k(a_2.c)
    }
}
