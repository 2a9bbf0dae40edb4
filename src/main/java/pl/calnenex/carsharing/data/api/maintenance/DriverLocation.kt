/*
 * Pairs a driver's address text with its latitude and longitude coordinates.
 */
package pl.calnenex.carsharing.data.api.maintenance

data class DriverLocation (
    val address: String,
    val lat: Double,
    val lon: Double
)
