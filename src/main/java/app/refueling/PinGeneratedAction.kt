/*
 * Success callback that shows the generated PIN, re-enables input and resets the view's state, in
 * that order.
 */
package app.refueling

import pl.calnenex.carsharing.data.api.reservation.GeneratePin

class PinGeneratedAction(private val presenter: RefuelingPinPresenter) :
    (GeneratePin) -> Unit {
    override fun invoke(pin: GeneratePin) {
        presenter.view?.showPin(pin)
        presenter.view?.enableInput()
        presenter.view?.resetState()
    }
}
