/*
 * Starts PIN generation for a typed card number and holds the fueling and cleaning flags that the
 * success callback later puts in its event.
 */
package refuel.pin

import app.maintenance.LegacyBasePresenter
import app.reservation2.ReservationManager
import app.resources.ResourceProvider
import pl.express.traficar.R
import javax.inject.Inject

class PinGeneratePresenter @Inject constructor(
    val rentalLogic: ReservationManager,
    val resourceProvider: ResourceProvider
) : LegacyBasePresenter<PinView, Any>(), PinPresenter {

    var showFueling = false
    var showCleaning = false

    // Requests a PIN once the card number has all seven characters
    fun requestPinIfComplete(cardNumber: String) {
        // Only the exact length counts: seven characters send one request, and an eighth keystroke
        // makes the length eight and sends nothing.
        if (cardNumber.length == 7) {
            view?.hideKeyboard()
            view?.showLoading()
            view?.setInfoColor(R.color.colorGrey)
            rentalLogic.generatePin(cardNumber, view, PinGeneratedAction(this), ResultHandler(this, 0))
        }
    }

}
