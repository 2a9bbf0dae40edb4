/*
 * Describes one service-history entry: a count, an end time, a BigDecimal discount and a Double
 * for the reservation.
 */
package pl.calnenex.carsharing.data.main

import java.math.BigDecimal
import java.time.LocalDateTime

data class ServiceHistorySingleItem(
    val serviceCount: Int,
    val endDate: LocalDateTime,
    val totalDiscount: BigDecimal,
    val reservationTalsaLor: Double,
)
