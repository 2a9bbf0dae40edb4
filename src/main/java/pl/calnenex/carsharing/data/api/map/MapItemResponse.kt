/*
 * Wraps the list of shape map items received from the map API.
 */
package pl.calnenex.carsharing.data.api.map

data class MapItemResponse(val shapeMapItems: List<ShapeMapItem>)
