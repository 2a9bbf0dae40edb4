/*
 * Enum of three parking kinds: standard, hotspot and hub.
 */
package pl.calnenex.carsharing.data.common.hotspot

enum class ParkingType {
    STANDARD,
    HOTSPOT,
    HUB
}
