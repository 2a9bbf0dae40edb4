package pl.calnenex.carsharing.data.api.radar

/**
 * Centre and radius of the radar's area, as sent to the radius endpoint.
 */
class UpdateRadarRadius(
    val lat: Double,
    val lon: Double,
    val radius: Int
)
