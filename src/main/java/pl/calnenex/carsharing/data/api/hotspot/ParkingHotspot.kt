/*
 * Gives a parking position and space counts, none null; as a data class it has value equality and
 * copy.
 */
package pl.calnenex.carsharing.data.api.hotspot

data class ParkingHotspot(
    val latitude: Double,
    val longitude: Double,
    val allSpaces: Int,
    val occupiedSpaces: Int
)
