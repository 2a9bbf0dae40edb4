/*
 * Wraps the list of map item types carried in one response.
 */
package pl.calnenex.carsharing.data.api.map

data class MapItemTypeResponse(val mapItemTypes: List<MapItemType>)
