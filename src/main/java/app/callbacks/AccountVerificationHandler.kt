package app.callbacks

import pl.calnenex.carsharing.data.api.account.AccountVerification
import pl.calnenex.carsharing.data.api.account.ProfileAction
import pl.calnenex.carsharing.ui.main.MainPresenter

/**
 * The account's verification, loaded for an incomplete account (kind 0): when the identity is
 * what the profile still has to do, the main screen shows the account verification (its other
 * actions - the data, a card - have their own screens).
 */
class AccountVerificationHandler(private val presenter: MainPresenter, private val kind: Int) : (AccountVerification) -> Unit {
    override fun invoke(verification: AccountVerification) {
        if (verification.action == ProfileAction.VERIFY_ACCOUNT) {
            (presenter.view as MainView?)?.showAccountVerification()
        }
    }
}
