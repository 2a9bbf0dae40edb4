/*
 * Geometry with an optional type and coordinates nested four lists deep.
 */
package pl.calnenex.carsharing.data.api.area

data class Geo(
    val type: String?,
    val coordinates: List<List<List<List<Double>>>>
)
