package account.delete

import app.errormap.Failure
import app.phoneverification.PhoneVerificationPresenter

/**
 * A failed profile connection (kind 2): the code flow ends and the failure is shown, an incorrect
 * code with its own message.
 */
class ErrorOrSubmitHandler(private val presenter: PhoneVerificationPresenter, private val kind: Int) : (Failure) -> Unit {
    override fun invoke(p1: Failure) {
        presenter.view?.finishFlow()
        PhoneVerificationPresenter.showVerificationError(presenter, p1)
    }
}
