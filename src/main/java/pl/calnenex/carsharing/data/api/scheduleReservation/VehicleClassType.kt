/*
 * Fixed vehicle class kinds, each carrying the exact label that toVehicleClassType matches.
 */
package pl.calnenex.carsharing.data.api.scheduleReservation

enum class VehicleClassType(val vehicleClass: String) {
    SMALL_CITY_CAR("Małe auta miejskie"), BIG_CITY_CAR("Duże auta miejskie"), SMALL_CARGO_CAR("Małe auta dostawcze"),
    BIG_CARGO_CAR("Duże auta dostawcze")
}
