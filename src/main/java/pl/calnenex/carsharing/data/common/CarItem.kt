/*
 * Holds one car's display data. Only timeToCar and distanceToCar are mutable; they start as null
 * unless given and can be filled in after the item is built.
 */
package pl.calnenex.carsharing.data.common

import pl.calnenex.carsharing.data.common.pro.SolveToServiceDetails

data class CarItem(
    val id: Long?,
    val carName: String?,
    val carNumber: String?,
    val fuelType: FuelType?,
    val carIconUrl: String?,
    var timeToCar: String? = null,
    var distanceToCar: String? = null,
    val model: String?,
    val carAbout: String? = null,
    val range: Int? = null,
    val solveToServices: List<SolveToServiceDetails>? = null
)
