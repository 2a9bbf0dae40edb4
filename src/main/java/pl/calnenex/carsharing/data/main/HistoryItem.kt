/*
 * Sealed list-row hierarchy: month Title headers and Item entries holding preformatted strings;
 * each subclass passes its own key up as id.
 */
package pl.calnenex.carsharing.data.main

import pl.calnenex.carsharing.data.api.reservation.Reservation

/**
 * Being sealed, a when over Title and Item is exhaustive.
 */
sealed class HistoryItem(val id: String) {
    data class Title(val monthId: String, val month: String) : HistoryItem(monthId)
    data class Item(
        val historyId: String,
        val date: String,
        val distance: String,
        val time: String,
        val price: String,
        val payment: String,
        val rating: Double?,
        val reservation: Reservation,
        val isBusinessTripEnabled: Boolean = false
    ): HistoryItem(historyId)
}
