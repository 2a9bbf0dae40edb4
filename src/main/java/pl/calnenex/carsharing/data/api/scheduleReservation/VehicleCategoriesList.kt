/*
 * Wraps a list of vehicle class entries in one container object.
 */
package pl.calnenex.carsharing.data.api.scheduleReservation

data class VehicleCategoriesList(
    val vehicleClassDtoList: List<VehicleClassDto>,
)
