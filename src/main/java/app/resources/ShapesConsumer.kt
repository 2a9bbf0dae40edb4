/*
 * Saves newly loaded shapes. It passes the ids of shapes flagged scooterZoneAvailable to addItems
 * and records the current time through setCarModelId.
 */
package app.resources

import io.reactivex.rxjava3.functions.Consumer
import pl.calnenex.carsharing.util.api.appConfig.ShapeData

internal class ShapesConsumer(
    private val updater: CacheUpdater
) : Consumer<ShapeData> {
    override fun accept(data: ShapeData) {
        val config = updater.config
        config.addItems(ArrayList(data.shapes.filter { it.scooterZoneAvailable }.map { it.id }))
        config.setCarModelId(System.currentTimeMillis())
        config.shapes = data.shapes
        // Runs after the shapes are stored, because matching reads config.shapes.
        updater.updateCurrentShapeId()
    }
}
