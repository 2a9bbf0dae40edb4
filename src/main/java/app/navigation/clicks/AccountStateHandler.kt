/*
 * Reacts to any AccountState without reading it: if the presenter currently has a view, it passes
 * the account logic's email to showAccountCode.
 */
package app.navigation.clicks

import pl.calnenex.carsharing.data.common.account.AccountState

class AccountStateHandler(private val presenter: NavigationPresenter) : Function1<AccountState, Unit> {
    public override fun invoke(state: AccountState) {
        val accountView = presenter.view
        if (accountView != null) {
            accountView.showAccountCode(presenter.accountLogic.getEmail())
        }
    }
}
