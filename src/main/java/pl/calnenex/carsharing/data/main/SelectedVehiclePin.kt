/*
 * Holds a vehicle's non-null name, model type id and vehicle type.
 */
package pl.calnenex.carsharing.data.main

import pl.calnenex.carsharing.data.api.car.VehicleType

data class SelectedVehiclePin(
    val vehicleName: String,
    val modelTypeId: Long,
    val vehicleType: VehicleType
)
