package account.delete

import app.phoneverification.PhoneVerificationPresenter
import io.reactivex.rxjava3.kotlin.addTo

/**
 * The user confirmed the connected profiles (kind 1): the user is loaded again for the joined
 * profile and the main screen opens.
 */
class LoadOrSubmitLambda(private val presenter: PhoneVerificationPresenter, private val kind: Int) : () -> Unit {
    override fun invoke() {
        presenter.accountLogic.refreshUser().addTo(presenter.disposables)
        presenter.router?.openMainScreen()
    }
}
