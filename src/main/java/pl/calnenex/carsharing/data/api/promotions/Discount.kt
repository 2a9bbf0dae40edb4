/*
 * Describes one discount, with two required integer ids and optional details.
 */
package pl.calnenex.carsharing.data.api.promotions

import pl.calnenex.carsharing.data.api.car.VehicleType

/**
 * Every field but the two ids may be null, so readers must handle absent values; dates stay
 * unparsed strings.
 */
data class Discount(
    val discountId: Int,
    val userHasDiscountId: Int,
    val name: String?,
    val valueType: DiscountValueType?,
    val value: Double?,
    val maxValue: Double?,
    val stringValue: String?,
    val validFrom: String?,
    val expirationDate: String?,
    val usagesLeft: Int?,
    val preffered: Boolean?,
    val active: Boolean?,
    val discountVehicleType: VehicleType?,
    val carGroupClusterName: String?,
    val regulationsUrl: String?,
)
