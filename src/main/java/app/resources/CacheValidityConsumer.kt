/*
 * Forwards each cache validity result field by field to refreshStaleData, where every dataset's
 * stored update time is checked against its validity time.
 */
package app.resources

import io.reactivex.rxjava3.functions.Consumer
import pl.calnenex.carsharing.util.api.appConfig.CacheValidity

internal class CacheValidityConsumer(
    private val updater: CacheUpdater
) : Consumer<CacheValidity> {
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
