package app.resources

import logging.Logger
import util.function.c_2

internal class ShapesErrorHandler(
    private val updater: CacheUpdater
) : c_2<Throwable> {
    override fun accept(e: Throwable) {
        if (updater.config.shapes.isEmpty()) {
            updater.config.shapes = updater.fallbackProvider.fetchShapeData().shapes
            // The shape id is recomputed only when the fallback list replaced the shapes.
            updater.updateCurrentShapeId()
        }
        Logger.log("updateShapesId error $e")
    }
}
