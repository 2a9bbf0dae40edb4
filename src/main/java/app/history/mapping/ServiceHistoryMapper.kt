/*
 * Builds the service history list. Jobs without an end date are dropped, and the rest are sorted
 * by newest end date and grouped by year-month. Each month adds a Title row followed by one Item
 * per job. userTalsaLor and totalServiceCount are copied unchanged.
 */
package app.history.mapping

import app.carsharing.support.AmountChecker
import pl.calnenex.carsharing.data.main.ServiceHistoryData
import pl.calnenex.carsharing.data.main.ServiceHistoryItem
import pl.calnenex.carsharing.data.main.ServiceHistoryResponse
import app.format.AppFormatter
import java.time.YearMonth
import io.reactivex.rxjava3.functions.Function

class ServiceHistoryMapper(
    val presenter: ReservationRepositoryImpl,
) : Function<ServiceHistoryResponse, ServiceHistoryData>{
    override fun apply(item: ServiceHistoryResponse): ServiceHistoryData {
        val items = arrayListOf<ServiceHistoryItem>()
        // The null filter must come first, because YearMonth.from throws on a null endDate.
        item.serviceJobList
            .filter { it.endDate != null }
            .sortedWith(ServiceEndDateComparator())
            .groupBy { YearMonth.from(it.endDate) }
            .forEach { (month, list) ->
                val dateLabel = AmountChecker.formatYearMonth(month)
                // Month names are indexed from zero, so a June group (monthValue 6) reads element
                // 5.
                items += ServiceHistoryItem.Title(
                    dateLabel,
                    presenter.resourceProvider.getMonthNames()[month.monthValue - 1]
                )
                items += list.map {
                    // Each Item repeats its month's formatted label, and totalDiscount is
                    // formatted as currency through the presenter's resource provider.
                    ServiceHistoryItem.Item(
                        AmountChecker.formatYearMonth(month),
                        it.serviceCount,
                        it.endDate,
                        AppFormatter.formatCurrency(
                            it.totalDiscount,
                            presenter.resourceProvider
                        ),
                        it.reservationTalsaLor,
                    )
                }
            }
        return ServiceHistoryData(
            item.userTalsaLor,
            item.totalServiceCount,
            items
        )
    }
}
