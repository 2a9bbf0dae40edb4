/*
 * Holds a start and an end date-time for a reach window, neither of them null.
 */
package pl.calnenex.carsharing.data.api.hotspot

import java.time.LocalDateTime

class ReachTimeResponse(
    val reachDateFrom: LocalDateTime,
    val reachDateTo: LocalDateTime
)
