/*
 * Declares blocking calls that fetch map items, shape data, car models, map item types and zones,
 * and return each parsed response, and any of them may throw IOException.
 */
package app.resources

import pl.calnenex.carsharing.data.api.car.CarModelResponse
import pl.calnenex.carsharing.data.api.map.MapItemResponse
import pl.calnenex.carsharing.data.api.map.MapItemTypeResponse
import pl.calnenex.carsharing.util.api.appConfig.ShapeData
import pl.calnenex.carsharing.util.api.area.ZonesResponse
import java.io.IOException

interface RemoteDataApi {
    @Throws(IOException::class)
    fun fetchMapItems(): MapItemResponse

    @Throws(IOException::class)
    fun fetchShapeData(): ShapeData

    @Throws(IOException::class)
    fun fetchCarModels(): CarModelResponse

    @Throws(IOException::class)
    fun fetchMapItemTypes(): MapItemTypeResponse

    @Throws(IOException::class)
    fun fetchZones(): ZonesResponse
}
