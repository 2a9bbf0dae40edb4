/*
 * Describes a map item type with a marker image URL and an optional cluster image URL.
 */
package pl.calnenex.carsharing.data.api.map

data class MapItemType(
    val id: Int,
    val name: String,
    val mapImageUrl: String,
    val clusterMapImageUrl: String?
)
