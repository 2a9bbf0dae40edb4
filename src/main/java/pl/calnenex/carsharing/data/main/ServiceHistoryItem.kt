/*
 * Models history rows as either an entry or a month title.
 */
package pl.calnenex.carsharing.data.main

import java.time.LocalDateTime

/**
 * Each subclass passes its own key up as id, historyId or monthId, and a when over
 * ServiceHistoryItem needs only these two cases.
 */
sealed class ServiceHistoryItem(val id: String) {
    data class Item(
        val historyId: String,
        val serviceCount: Int,
        val endDate: LocalDateTime,
        val totalDiscount: String,
        val reservationEcoRating: Double
    ) : ServiceHistoryItem(historyId)

    data class Title(
        val monthId: String,
        val month: String
    ) : ServiceHistoryItem(monthId)
}
