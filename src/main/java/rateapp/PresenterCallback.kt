/*
 * Callback given with an EMPTY send: shows the load error and re-enables the buttons.
 */
package rateapp

class PresenterCallback(
    @JvmField val presenter: RateAppPresenter,
) : Function0<Unit> {
    override fun invoke() {
        presenter.view?.showLoadError()
        presenter.view?.setButtonsEnabled(true)
    }
}
