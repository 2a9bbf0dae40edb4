/*
 * Sets the main view's business mode from an AccountState: ordinals 2 and 4 turn it on unless
 * config disables business mode, in which case the mode is left unchanged; any other state turns
 * it off.
 */
package app.callbacks

import pl.calnenex.carsharing.data.common.account.AccountState
import pl.calnenex.carsharing.ui.main.MainPresenter

class AccountStateHandler(private val presenter: MainPresenter) : (AccountState) -> Unit {
    override fun invoke(state: AccountState) {
        // Matching on ordinal ties this to AccountState's declaration order, so reordering the
        // enum changes which states count.
        when (state.ordinal) {
            4, 2 -> {
                if (!presenter.config.isBusinessModeDisabled()) {
                    (presenter.view as MainView?)?.setBusinessMode(true)
                    // Account setup opens only after business mode has been switched on, and only
                    // when config reports setup as required.
                    if (presenter.config.isAccountSetupRequired()) {
                        (presenter.view as MainView?)?.openAccountSetup()
                    }
                }
            }
            else -> (presenter.view as MainView?)?.setBusinessMode(false)
        }
    }
}
