/*
 * Holds one flat list of map items as a single response, with no grouping.
 */
package pl.calnenex.carsharing.data.api.map

data class MapItemsOverallResponse(
    val mapItems: List<MapItem>,

)
