/*
 * Holds a hex id with an amount and its validity window, none of them null.
 */
package pl.calnenex.carsharing.data.api.hotspot

import java.time.LocalDateTime

class HexInfo(
    val amount: Double,
    val hexId: Int,
    val validDate: LocalDateTime,
    val validDateFrom: LocalDateTime
)
