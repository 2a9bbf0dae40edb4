/*
 * Success callback for trip loading that rebuilds the presenter's items, passes them to the view,
 * and shows or hides the empty-list message.
 */
package app.calendar2

import pl.calnenex.carsharing.data.api.zendaVex.BusinessTripDateModel
import pl.calnenex.carsharing.data.api.zendaVex.BusinessTripItem
import app.express.traficar.R
import java.time.YearMonth

class TripsGrouper(val presenter: CalendarPresenter,
                   val businessTripType: Boolean): (List<BusinessTripItem>) -> Unit {
    // Keeps either the business or the private trips and lists them under month headers
    override fun invoke(businessTripsList: List<BusinessTripItem>) {
        val items = presenter.items
        items.clear()
        // A trip is kept when its private flag is the opposite of businessTripType. groupBy keeps
        // first-seen order, so months are not sorted: trips in March, January, March give a March
        // header, then January.
        val groupedByMonth = businessTripsList
            .filter { it.private == !businessTripType }
            .groupBy { YearMonth.from(it.startDate) }

        groupedByMonth.forEach { (month, trips) ->
            val monthName = presenter.resourceProvider.getMonthNames()[month.monthValue - 1]
            items.add(BusinessTripDateModel.MonthHeader(monthName))
            items += trips.map { item ->
                BusinessTripDateModel.Item(item)
            }
        }

        presenter.view?.showTrips(presenter.items)
        if (presenter.items.isEmpty()) {
            if (businessTripType) {
                presenter.view?.showNoRidesText(R.string.no_trips)
            } else {
                presenter.view?.showNoRidesText(R.string.no_private_trips)
            }
        } else {
            presenter.view?.hideNoRidesText()
        }
    }
}
