package pl.calnenex.carsharing.data.main

/**
 * reservations starts as an empty list, not null, and can be reassigned after construction.
 */
data class HistoryData(
    val totalAmount: Long,
    val totalMinutes: Long,
    val totalKm: Double,
    var reservations: List<HistoryItem> = listOf()
)
