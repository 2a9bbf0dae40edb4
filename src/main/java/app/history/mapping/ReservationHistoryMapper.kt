/*
 * Turns a reservation history response into one flat display list. Reservations are sorted newest
 * first and grouped by the year-month of addDate. Each month gets a Title row followed by rows
 * from buildHistoryItems, and the three totals are copied unchanged.
 */
package app.history.mapping

import app.carsharing.support.AmountChecker
import pl.calnenex.carsharing.data.api.reservation.ReservationHistoryResponse
import pl.calnenex.carsharing.data.main.HistoryData
import pl.calnenex.carsharing.data.main.HistoryItem
import java.time.YearMonth
import io.reactivex.rxjava3.functions.Function

class ReservationHistoryMapper(
    val presenter: ReservationRepositoryImpl,
) : Function<ReservationHistoryResponse, HistoryData>{
    override fun apply(response: ReservationHistoryResponse): HistoryData {
        val items = ArrayList<HistoryItem>()
        // groupBy keeps first-appearance order, so months come out newest first and each month's
        // list stays newest first.
        response.reservations
            .sortedWith(ReservationAddDateComparator2())
            .groupBy { YearMonth.from(it.addDate) }
            .forEach { (month, list) ->
                items += HistoryItem.Title(
                    AmountChecker.formatYearMonth(month),
                    presenter.resourceProvider.getMonthNames()[month.monthValue - 1]
                )
                items += ReservationRepositoryImpl.buildHistoryItems(presenter, list)
            }
        return HistoryData(
            response.totalAmount,
            response.totalMinutes,
            response.totalKm,
            items
        )
    }
}
