/*
 * Splits zones into car, scooter and relocation lists; only the relocation list may be null.
 */
package pl.calnenex.carsharing.util.api.area

data class ZonesResponse(val carZones: List<VehicleZone>,
                         val scooterZones: List<VehicleZone>,
                         val relocationZones: List<VehicleZone>?)
