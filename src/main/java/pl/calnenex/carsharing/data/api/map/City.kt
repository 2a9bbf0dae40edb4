/*
 * Data class holding a city's id, name, coordinates and car counter.
 */
package pl.calnenex.carsharing.data.api.map

data class City(
    val id: Int,
    val name: String,
    val lat: Double,
    val lon: Double,
    val counterOfCars: Int
)
