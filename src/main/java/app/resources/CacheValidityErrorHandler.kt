/*
 * If the validity check fails, the error is logged and the current time is used as every validity
 * time, so each dataset stored before now is reloaded.
 */
package app.resources

import java.time.LocalDateTime
import logging.Logger
import io.reactivex.rxjava3.functions.Consumer

internal class CacheValidityErrorHandler(
    private val updater: CacheUpdater
) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Logger.logException(e, "checkCacheValidity")
        val now = LocalDateTime.now()
        updater.refreshStaleData(zone = now, shape = now, mapItem = now, mapItemType = now, carModel = now)
    }
}
