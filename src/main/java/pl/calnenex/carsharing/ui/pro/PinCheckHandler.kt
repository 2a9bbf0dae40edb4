package pl.calnenex.carsharing.ui.pro

import pl.calnenex.carsharing.data.common.pro.SolveToService

/**
 * Dispatches a screen event depending on whether the service has an active
 * transaction PIN.
 */
class PinCheckHandler(
    private val presenter: SolveToPresenter
) : (SolveToService) -> Unit {
    /**
     * A non-empty PIN disables the buttons. A null or empty PIN stops the refresh indicator
     * instead.
     */
    override fun invoke(service: SolveToService) {
        val hasPin = !service.transactionPin.isNullOrEmpty()
        if (hasPin) {
            presenter.dispatchEvent(ScreenEvent.ButtonsEnabled(enabled = false))
        } else {
            presenter.dispatchEvent(ScreenEvent.Refreshing(false))
        }
    }
}
