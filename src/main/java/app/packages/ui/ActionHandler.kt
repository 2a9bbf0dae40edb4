package app.packages.ui

import app.cards.PaymentCardsPresenter
import app.cards.SetDefaultErrorHandler
import app.errormap.Failure
import app.maintenance.ScreenPresenter

/** Failure handler: action 0 opens the main screen, any other action forwards the failure to the payment cards presenter. */
class ActionHandler(
    private val action: Int,
    private val presenter: ScreenPresenter<*, *>,
) : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        when (action) {
            // The presenter type must match the action: 0 needs a PackagesPresenter, any other a
            // PaymentCardsPresenter, or the cast throws.
            0 -> (presenter as PackagesPresenter).view?.openMainScreen()
            else -> SetDefaultErrorHandler(presenter as PaymentCardsPresenter).invoke(failure)
        }
    }
}
