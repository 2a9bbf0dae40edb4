/*
 * Holds a vehicle id, type, optional name, package type, package id and preauthCost.
 */
package pl.calnenex.carsharing.data.main

import pl.calnenex.carsharing.data.api.car.VehicleType
import pl.calnenex.carsharing.data.api.reservation.PackageType

data class SelectedVehicle(
    val vehicleId: Long,
    val vehicleType: VehicleType,
    val vehicleName: String?,
    val packageType: PackageType,
    val packageId: Long,
    val preauthCost: Double
)
