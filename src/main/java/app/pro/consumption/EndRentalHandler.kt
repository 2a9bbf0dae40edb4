/*
 * When a failure arrives, the rental still ends: a new end request with a null imageUrl replaces
 * the presenter's request, the rental ends with stop set, and the main screen resets.
 */
package app.pro.consumption

import app.errormap.Failure
import pl.calnenex.carsharing.data.api.car.EndScooterRentalRequest
import pl.calnenex.carsharing.ui.main.MainAction

class EndRentalHandler(
    private val presenter: RentalPresenter
) : (Failure) -> Unit {
    override fun invoke(error: Failure) {
        val cancelReason = null
        presenter.scooterRentalRequest = EndScooterRentalRequest(imageUrl = cancelReason)
        presenter.endRental(true)
        val top = presenter.view
        top?.sendAction(MainAction.Reset)
    }
}
