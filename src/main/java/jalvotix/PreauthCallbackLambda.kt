/*
 * Dispatches on kind, so owner and argument must match it: kind 0 needs a
 * RefuelingUnavailablePresenter owner and a Failure argument, any other kind a
 * PhoneVerificationPresenter and a String, or the casts throw ClassCastException.
 */
package jalvotix

import app.errormap.Failure
import app.phoneverification.IgnoreErrorAction
import app.phoneverification.PhoneVerificationPresenter
import offers.ResultCallback
import pl.express.traficar.R

/**
 * Shared callback: kind 0 handles a failed preauth retry, any other kind
 * finishes the phone verification flow for the given user name
 */
class PreauthCallbackLambda(val owner: Any, val kind: Int) : (Any) -> Unit {
    override fun invoke(p1: Any): Unit = when (kind) {
        0 -> run {
            val error = p1 as Failure
            val presenter = owner as RefuelingUnavailablePresenter
            presenter.view?.showInfoRes(R.string.preauth_retry_failed_toast)
            presenter.view?.onRetryFinished()
        }
        else -> run {
            val name = p1 as String
            val presenter = owner as PhoneVerificationPresenter
            // Each view call is skipped when the presenter has no view, but the tracking and the
            // state observation below still run.
            presenter.view?.finishFlow()
            presenter.analyticsSecurityManager.trackVerification()
            presenter.view?.showToast(
                presenter.resourceProvider.getFormattedStringWithArg(
                    R.string.login_welcome,
                    name
                )
            )
            // Registers a ResultCallback of kind 1 on this presenter and ignores errors through
            // IgnoreErrorAction.
            presenter.accountLogic.observeUserState(
                presenter.view,
                ResultCallback(presenter, 1),
                IgnoreErrorAction
            )
        }
    }
}
