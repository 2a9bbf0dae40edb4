/*
 * Success callback for starting a suspension, which tells the view to finish the reservation.
 */
package app.callbacks2

import pl.calnenex.carsharing.ui.main.ReservationAction

class ConfirmLambda(private val presenter: EndRentalInfoPresenter) : () -> Unit {
    override fun invoke() {
        presenter.view?.sendEvent(ReservationAction.Finish)
    }
}
