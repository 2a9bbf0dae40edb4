package app.callbacks

import pl.calnenex.carsharing.data.api.account.AccountVerification
import pl.calnenex.carsharing.data.api.account.ProfileAction
import pl.calnenex.carsharing.ui.main.MainPresenter

/**
 * The account's verification, loaded for an incomplete account (kind 0): when the profile still
 * has an action to take, the main screen shows the account verification.
 */
class AccountVerificationHandler(private val presenter: MainPresenter, private val kind: Int) : (AccountVerification) -> Unit {
    override fun invoke(verification: AccountVerification) {
        if (verification.action != ProfileAction.NONE) {
            (presenter.view as MainView?)?.showAccountVerification()
        }
    }
}
