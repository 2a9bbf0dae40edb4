/*
 * When the car model request fails, fallback models are applied only if either cached list is
 * empty. Otherwise the cached data stays, and the error is logged.
 */
package app.resources

import logging.Logger
import io.reactivex.rxjava3.functions.Consumer

internal class CarModelsErrorHandler(
    private val updater: CacheUpdater
) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        if (updater.config.carModels.isEmpty() || updater.config.carTypes.isEmpty()) {
            CacheUpdater.applyCarModels(updater, updater.fallbackProvider.fetchCarModels())
        }
        Logger.log("updateCarModels error $e")
    }
}
