package app.resources

import java.lang.reflect.Type
import pl.calnenex.carsharing.data.api.car.CarModelResponse
import pl.calnenex.carsharing.data.api.map.MapItemResponse
import pl.calnenex.carsharing.data.api.map.MapItemTypeResponse
import pl.calnenex.carsharing.util.api.appConfig.ShapeData
import pl.calnenex.carsharing.util.api.area.ZonesResponse

/**
 * The models AssetModelLoader reads: the asset file each is bundled in and the type it parses to.
 */
enum class ModelType(val fileName: String, val type: Type) {
    MAP_ITEMS_MODEL("map_items.json", MapItemResponse::class.java),
    SHAPES_MODEL("shapes.json", ShapeData::class.java),
    CAR_MODEL("car_models.json", CarModelResponse::class.java),
    MAP_ITEM_TYPES_MODEL("map_item_types.json", MapItemTypeResponse::class.java),
    ZONES_MODEL("zones.json", ZonesResponse::class.java)
}
