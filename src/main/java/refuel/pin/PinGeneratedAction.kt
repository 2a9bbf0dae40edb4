/*
 * Handles a generated PIN. It ends the loading flow, turns the field text from the grey set during
 * the request back to black, sends a ShowPinEvent carrying the PIN and both flags, then calls
 * onComplete.
 */
package refuel.pin

import pl.calnenex.carsharing.data.api.reservation.GeneratePin
import pl.calnenex.carsharing.ui.pro.PinEvents
import pl.express.traficar.R

class PinGeneratedAction(private val  presenter: PinGeneratePresenter) : (GeneratePin) -> Unit {
    override fun invoke(result: GeneratePin) {
        presenter.view?.finishFlow()
        presenter.view?.setInfoColor(R.color.colorBlack)
        presenter.view?.sendEvent(
            PinEvents.ShowPinEvent(
                result.pin,
                presenter.showFueling,
                presenter.showCleaning
            )
        )
        presenter.view?.onComplete()
    }
}
