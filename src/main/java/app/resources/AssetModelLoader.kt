/*
 * Serves the RemoteDataApi fetch calls from bundled JSON asset files instead of a network, each
 * parsed with Gson into the response type that its ModelType names.
 */
package app.resources

import app.core.AppContext
import com.google.gson.Gson
import pl.calnenex.carsharing.data.api.car.CarModelResponse
import pl.calnenex.carsharing.data.api.map.MapItemResponse
import pl.calnenex.carsharing.data.api.map.MapItemTypeResponse
import pl.calnenex.carsharing.util.api.appConfig.ShapeData
import pl.calnenex.carsharing.util.api.area.ZonesResponse
import java.io.IOException

class AssetModelLoader(var context: AppContext) : RemoteDataApi {
    @Throws(IOException::class)
    override fun fetchMapItems() = loadModel<MapItemResponse>(ModelType.MAP_ITEMS_MODEL)

    @Throws(IOException::class)
    override fun fetchShapeData() = loadModel<ShapeData>(ModelType.SHAPES_MODEL)

    @Throws(IOException::class)
    override fun fetchCarModels() = loadModel<CarModelResponse>(ModelType.CAR_MODEL)

    @Throws(IOException::class)
    override fun fetchMapItemTypes() = loadModel<MapItemTypeResponse>(ModelType.MAP_ITEM_TYPES_MODEL)

    @Throws(IOException::class)
    override fun fetchZones() = loadModel<ZonesResponse>(ModelType.ZONES_MODEL)

    @Throws(IOException::class)
    fun <T> loadModel(type: ModelType): T {
        val gson = Gson()
        // Reads the whole asset as text; use closes the reader even when reading throws, and a
        // missing file surfaces as an IOException.
        val json = context.assets.open(type.fileName).bufferedReader().use { it.readText() }
        // Gson parses into type.type rather than T, which is erased at runtime, so the ModelType
        // passed in must match the caller's expected type.
        return gson.fromJson<T>(json, type.type)
    }
}
