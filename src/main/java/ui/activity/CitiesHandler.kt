/*
 * Hands a received city list to the presenter's reservation logic.
 */
package ui.activity

import pl.calnenex.carsharing.data.api.map.City
import pl.calnenex.carsharing.ui.futureReservation.FutureReservationPresenter

/**
 * Cities handler.
 */
class CitiesHandler(private val presenter: FutureReservationPresenter) : (List<*>) -> Unit {

    override fun invoke(cities: List<*>) {
        // Only the list itself is cast, so wrong element types show up later, when items are read.
        @Suppress("UNCHECKED_CAST")
        presenter.scheduleReservationLogic.setCities(
            cities as List<City>
        )
    }
}
