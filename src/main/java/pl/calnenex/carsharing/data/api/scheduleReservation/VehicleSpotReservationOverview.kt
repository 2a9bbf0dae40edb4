/*
 * Holds display values in which every field, including the price and the start date, is a nullable
 * String.
 */
package pl.calnenex.carsharing.data.api.scheduleReservation

data class VehicleSpotReservationOverview (
    var vehicleModel: String?,
    var address: String?,
    var startDate: String?,
    var offer: String?,
    var price: String?,
    var carImage: String?
)
