package app.resources

import logging.Logger
import util.function.c_2

internal class MapItemTypesErrorHandler(
    private val updater: CacheUpdater
) : c_2<Throwable> {
    override fun accept(e: Throwable) {
        // On failure, existing item types are kept; fallback loads only into an empty cache.
        if (updater.config.mapItemTypes.isEmpty()) {
            updater.config.mapItemTypes = updater.fallbackProvider.fetchMapItemTypes().mapItemTypes
        }
        Logger.log("updateMapItemTypes error $e")
    }
}
