/*
 * Handles any failure to load cities by showing one fixed info message, ignoring its details.
 */
package app.reservation6

import app.errormap.Failure
import pl.express.traficar.R

class CitiesLoadErrorAction constructor(private val presenter: ScheduleReservationPresenter) :
    (Failure) -> Unit {

    override fun invoke(it: Failure) {
        presenter.view?.showInfoRes(R.string.error_load_cities)
    }
}
