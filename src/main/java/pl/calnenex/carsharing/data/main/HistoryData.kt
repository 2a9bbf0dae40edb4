package pl.calnenex.carsharing.data.main

/**
 * reservations starts as an empty list, not null, and can be reassigned after construction.
 */
data class HistoryData(
    val totalAmount: Long,
    var totalMinutes: Long,
    var totalKm: Double,
    var reservations: List<HistoryItem> = listOf()
) {
    /** The total ride minutes, which the eco rating's own total overwrites once it loads. */
    var totalTime: Long by this::totalMinutes

    /** The total ride kilometres, which the eco rating's own total overwrites once it loads. */
    var totalDistance: Double by this::totalKm
}
