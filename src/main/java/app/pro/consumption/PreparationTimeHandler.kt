/*
 * Passes a loaded preparation time to the presenter's view, and does nothing when no view is
 * attached.
 */
package app.pro.consumption

import pl.calnenex.carsharing.data.api.reservation.PreparationTime

class PreparationTimeHandler(
    private val presenter: RentalPresenter
) : (PreparationTime) -> Unit {
    override fun invoke(preparation: PreparationTime) {
        presenter.view?.showPreparationTime(preparation.preparationTime)
    }
}
