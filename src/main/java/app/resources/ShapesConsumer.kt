package app.resources

import util.function.c_2
import pl.calnenex.carsharing.util.api.appConfig.ShapeData

internal class ShapesConsumer(
    private val updater: CacheUpdater
) : c_2<ShapeData> {
    override fun accept(data: ShapeData) {
        val config = updater.config
        // Ids of shapes with scooter zones are added before the shapes list is replaced.
        config.addItems(data.shapes.filter { it.scooterZoneAvailable }.map { it.id })
        config.setCarModelId(System.currentTimeMillis())
        config.shapes = data.shapes
        // Must follow the assignment because it reads config.shapes.
        updater.updateCurrentShapeId()
    }
}
