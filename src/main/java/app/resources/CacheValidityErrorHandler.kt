package app.resources

import java.time.LocalDateTime
import logging.Logger
import util.function.c_2

internal class CacheValidityErrorHandler(
    private val updater: CacheUpdater
) : c_2<Throwable> {
    override fun accept(e: Throwable) {
        Logger.logException(e, "checkCacheValidity")
        // With every date set to now, each resource reloads unless its stored time is now or
        // later.
        val now = LocalDateTime.now()
        updater.refreshStaleData(zone = now, shape = now, mapItem = now, mapItemType = now, carModel = now)
    }
}
