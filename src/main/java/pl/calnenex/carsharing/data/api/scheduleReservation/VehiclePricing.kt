/*
 * Describes pricing for one vehicle class, linked by class id and name, along with its pricing
 * packages.
 */
package pl.calnenex.carsharing.data.api.scheduleReservation

import pl.calnenex.carsharing.data.api.prices.PricingPackage

data class VehiclePricing(
    val id: Int,
    val name: String,
    val vehicleClassName: String,
    val vehicleClassId: Int,
    val packages: List<PricingPackage>
)
