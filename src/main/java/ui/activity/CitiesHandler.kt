package ui.activity

import pl.calnenex.carsharing.ui.futureReservation.FutureReservationPresenter

/**
 * Cities handler.
 */
class CitiesHandler(private val presenter: FutureReservationPresenter) : (List<*>) -> Unit {

    override fun invoke(cities: List<*>) {
        // Passes the list unchanged, with unchecked element types, to the scheduling logic.
        presenter.scheduleReservationLogic.setCities(
            cities
        )
    }
}
