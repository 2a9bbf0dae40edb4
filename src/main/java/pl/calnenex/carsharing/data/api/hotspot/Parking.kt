/*
 * Gives a parking position and its space counts, each nullable, unlike the non-null
 * ParkingHotspot.
 */
package pl.calnenex.carsharing.data.api.hotspot

class Parking(
    val latitude: Double?,
    val longitude: Double?,
    val allSpaces: Int?,
    val occupiedSpaces: Int?
)
