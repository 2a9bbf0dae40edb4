/*
 * Holds a predicted reservation cost, with counts of km and time such as stopTime, minutes,
 * holdTime and driving, the matching prices, unit prices and package details.
 */
package pl.calnenex.carsharing.data.api.reservation

import java.time.LocalDateTime

/**
 * Every property is nullable and defaults to null, so any subset of cost fields may be absent or
 * supplied by name.
 */
data class PredictedReservationCost(
    val km: Int? = null,
    val stopTime: Int? = null,
    val minutes: Int? = null,
    val holdTime: Int? = null,
    val kmPrice: Double? = null,
    val stopPrice: Double? = null,
    val startPrice: Double? = null,
    val holdPrice: Double? = null,
    val price: Double? = null,
    val driving: Int? = null,
    val drivingPrice: Double? = null,
    val packageNextPaymentDay: LocalDateTime? = null,
    val packagePrice: Double? = null,
    val packageType: PackageType? = null,
    val kmUnitPrice: Double? = null,
    val startUnitPrice: Double? = null,
    val stopDayUnitPrice: Double? = null,
    val stopNightUnitPrice: Double? = null,
)
