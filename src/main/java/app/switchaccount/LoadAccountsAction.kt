/*
 * A no-argument action chosen by kind. Kind 0 subscribes the view model to user state updates,
 * sending each update to UserStateHandler and each error to CallbackDispatcher kind 0. Any other
 * kind shows loading on a payment cards presenter.
 */
package app.switchaccount

import rx.RxUtils.addTo
import app.cards.PaymentCardsPresenter

internal class LoadAccountsAction(
    private val target: Any,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val viewModel = target as SwitchAccountViewModel
                // Adding the subscription to disposables ties its lifetime to the view model's.
                addTo(
                    viewModel.accountLogic.observeUserState(
                        viewModel.accountView,
                        UserStateHandler(viewModel),
                        CallbackDispatcher(viewModel, 0),
                    ),
                    viewModel.disposables,
                )
            }
            else -> (target as PaymentCardsPresenter).view?.showLoading()
        }
    }
}
