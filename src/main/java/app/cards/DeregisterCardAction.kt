/*
 * Runs after a card is deregistered: it reloads the card list, shows a success message, then
 * subscribes to the user state, adding that subscription to the presenter's disposables.
 */
package app.cards

import pl.express.traficar.R
import rx.RxUtils

class DeregisterCardAction(val presenter: PaymentCardsPresenter) : () -> Unit {
    override fun invoke() {
        presenter.loadCards(presenter.pendingRefresh)
        presenter.view?.showInfoMessage(R.string.payment_deregister_title, R.string.payment_card_removed_success)
        RxUtils.subscribe(presenter.accountLogic.observeUserState(presenter.view, { _: Any? -> Unit }) { _: Any? -> },
                presenter.disposables)
    }
}
