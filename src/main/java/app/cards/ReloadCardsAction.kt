/*
 * Reloads the cards, passing the presenter's pendingRefresh as the freshCards choice.
 */
package app.cards

class ReloadCardsAction(val presenter: PaymentCardsPresenter) : () -> Unit {
    override fun invoke() {
        presenter.loadCards(presenter.pendingRefresh)
    }
}
