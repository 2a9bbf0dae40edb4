/*
 * When the map item types request fails, the fallback provider's types are stored only if none are
 * cached. The error is always logged.
 */
package app.resources

import logging.Logger
import io.reactivex.rxjava3.functions.Consumer

internal class MapItemTypesErrorHandler(
    private val updater: CacheUpdater
) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        if (updater.config.mapItemTypes.isEmpty()) {
            updater.config.mapItemTypes = updater.fallbackProvider.fetchMapItemTypes().mapItemTypes
        }
        Logger.log("updateMapItemTypes error $e")
    }
}
