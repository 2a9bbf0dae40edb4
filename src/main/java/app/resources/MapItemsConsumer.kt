package app.resources

import util.function.c_2
import pl.calnenex.carsharing.data.api.map.ShapeMapItemResponse

internal class MapItemsConsumer(
    private val updater: CacheUpdater
) : c_2<ShapeMapItemResponse> {
    override fun accept(response: ShapeMapItemResponse) {
        // Current epoch milliseconds are stored before the new map items replace the old list.
        updater.config.setCarTypeId(System.currentTimeMillis())
        updater.config.mapItems = response.shapeMapItems
    }
}
