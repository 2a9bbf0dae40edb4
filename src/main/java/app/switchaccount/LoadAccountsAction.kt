package app.switchaccount

import rx.RxUtils.addTo
import app.cards.PaymentCardsPresenter

/**
 * Kind 0 reloads accounts for a SwitchAccountViewModel; other kinds show loading on the
 * PaymentCardsPresenter binding.
 */
internal class LoadAccountsAction(
    private val target: Any,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val viewModel = target as SwitchAccountViewModel
                addTo(
                    viewModel.accountLogic.loadAccounts(
                        viewModel.accountView,
                        UserStateHandler(viewModel),
                        androidx.compose.foundation.lazy.layout.w0_2(viewModel, 1),
                    ),
                    viewModel.disposables,
                )
            }
            else -> (target as PaymentCardsPresenter).getPresenter().binding?.showLoading()
        }
    }
}
