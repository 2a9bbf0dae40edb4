/*
 * Groups a list of map items under one integer shape value.
 */
package pl.calnenex.carsharing.data.api.map

data class ShapeMapItem(
    val mapItems: List<MapItem>,
    val shape: Int,
)
