/*
 * One shape with an id, a name, a lat/lon point, start and end coordinates and a scooter-zone
 * flag.
 */
package pl.calnenex.carsharing.util.api.appConfig

data class Shape(
    val endLat: Double,
    val endLon: Double,
    val id: Int,
    val lat: Double,
    val lon: Double,
    val name: String,
    val startLat: Double,
    val startLon: Double,
    val scooterZoneAvailable: Boolean
)
