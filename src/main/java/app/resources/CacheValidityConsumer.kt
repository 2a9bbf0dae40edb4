package app.resources

import util.function.c_2
import pl.calnenex.carsharing.util.api.appConfig.CacheValidity

internal class CacheValidityConsumer(
    private val updater: CacheUpdater
) : c_2<CacheValidity> {
    /**
     * Passes each validity date on by field, so only resources stored before it reload.
     */
    override fun accept(validity: CacheValidity) {
        updater.refreshStaleData(
            zone = validity.zone,
            shape = validity.shape,
            mapItem = validity.mapItem,
            mapItemType = validity.mapItemType,
            carModel = validity.carModel,
        )
    }
}
