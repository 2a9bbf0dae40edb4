package app.status

import app.errormap.Failure
import app.phoneverification.PhoneVerificationPresenter

/**
 * The code sent to confirm the new contact was refused (kind 1): the code input is cleared and
 * the failure shown, an incorrect code with its own message, so the user can enter it again.
 */
class ConfirmSmsLambda(private val presenter: PhoneVerificationPresenter, private val kind: Int) : (Failure) -> Unit {
    override fun invoke(p1: Failure) {
        presenter.view?.clearCodeInput()
        PhoneVerificationPresenter.showVerificationError(presenter, p1)
    }
}
