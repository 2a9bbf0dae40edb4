/*
 * After a failed map items request, the fallback provider's items fill the cache only when it is
 * empty. The error is logged either way.
 */
package app.resources

import logging.Logger
import io.reactivex.rxjava3.functions.Consumer

internal class MapItemsErrorHandler(
    private val updater: CacheUpdater
) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        if (updater.config.mapItems.isEmpty()) {
            updater.config.mapItems = updater.fallbackProvider.fetchMapItems().shapeMapItems
        }
        Logger.log("updateMapItems error $e")
    }
}
