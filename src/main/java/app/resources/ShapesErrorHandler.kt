/*
 * After a failed shapes request, fallback shapes are used only when none are cached, and the
 * location match is then redone on them. The error is always logged.
 */
package app.resources

import logging.Logger
import io.reactivex.rxjava3.functions.Consumer

internal class ShapesErrorHandler(
    private val updater: CacheUpdater
) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        if (updater.config.shapes.isEmpty()) {
            updater.config.shapes = updater.fallbackProvider.fetchShapeData().shapes
            updater.updateCurrentShapeId()
        }
        Logger.log("updateShapesId error $e")
    }
}
