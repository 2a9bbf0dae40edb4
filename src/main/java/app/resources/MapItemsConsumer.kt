/*
 * Records the current time through setCarTypeId, then replaces the cached map items with those
 * from the response.
 */
package app.resources

import io.reactivex.rxjava3.functions.Consumer
import pl.calnenex.carsharing.data.api.map.ShapeMapItemResponse

internal class MapItemsConsumer(
    private val updater: CacheUpdater
) : Consumer<ShapeMapItemResponse> {
    override fun accept(response: ShapeMapItemResponse) {
        updater.config.setCarTypeId(System.currentTimeMillis())
        updater.config.mapItems = response.shapeMapItems
    }
}
