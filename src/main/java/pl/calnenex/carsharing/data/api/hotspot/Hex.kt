/*
 * Describes one hex: its discount, shape, selected or proposed kind, intensity, position, validity
 * window and parking, and every field may be null.
 */
package pl.calnenex.carsharing.data.api.hotspot

import java.time.LocalDateTime

class Hex(
    val discountAmount: Double?,
    val geom: Geom?,
    val hexId: Int?,
    val hexType: HexType?,
    val intensity: Double?,
    val latitude: Double?,
    val longitude: Double?,
    val validDate: LocalDateTime?,
    val validDateFrom: LocalDateTime?,
    val parkingDto: ParkingHotspot?
)
