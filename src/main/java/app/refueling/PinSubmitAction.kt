/*
 * Runs when the OTP field is complete. It locks input and asks the reservation manager to init a
 * rental with the entered PIN and the view. The returned subscription is added to the presenter's
 * disposables.
 */
package app.refueling

import rx.RxUtils

class PinSubmitAction(private val fragment: RefuelingPinDialog) :
    (String) -> Unit {
    override fun invoke(pin: String) {
        val presenter = fragment.mPresenter
        // Input stays locked until PinGeneratedAction or PinErrorAction unlocks it.
        presenter.view?.disableInput()
        val view = presenter.view
        val success = PinGeneratedAction(presenter)
        val error = PinErrorAction(presenter)
        RxUtils.addTo(
            presenter.rentalLogic.initRental(
                pin,
                view,
                success,
                error
            ),
            presenter.disposables
        )
    }
}
