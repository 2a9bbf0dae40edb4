/*
 * Turns one page of reservations into history rows grouped by calendar month, newest first. A
 * title row comes before each month's rows unless that month's id equals lastTitleId.
 */
package app.history.mapping

import app.carsharing.support.AmountChecker
import pl.calnenex.carsharing.data.api.reservation.Reservation
import pl.calnenex.carsharing.data.main.HistoryItem
import io.reactivex.rxjava3.functions.Function
import java.time.YearMonth

class MonthGroupingMapper(
    private val lastTitleId: String,
    private val repository: ReservationRepositoryImpl) :
    Function<List<Reservation>, List<HistoryItem>> {

    override fun apply(reservations: List<Reservation>): List<HistoryItem> {
        val result = mutableListOf<HistoryItem>()

        val sortedReservations = reservations.sortedWith(
            ReservationAddDateComparator()
        )

        // groupBy keeps the order of the sorted list, so the month groups also come out newest
        // first, and the items stay sorted within each group.
        sortedReservations
            .groupBy { YearMonth.from(it.addDate) }
            .forEach { (month, items) ->
                val monthId = AmountChecker.formatYearMonth(month)

                // No title when it matches the last title already shown
                if (monthId != lastTitleId) {
                    // The month names are indexed from zero, so March (monthValue 3) reads entry
                    // 2.
                    val title = repository.resourceProvider.getMonthNames()[month.monthValue - 1]
                    result += HistoryItem.Title(monthId, title)
                }

                result += ReservationRepositoryImpl.buildHistoryItems(repository, items)
            }

        return result
    }
}
