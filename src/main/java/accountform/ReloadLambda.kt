/*
 * Handles a failed reload or verification: kind 0 only records the reload failure, while any other
 * kind records a verification failure, finishes the two-factor flow and then shows the error.
 */
package accountform

import app.errormap.Failure
import app.phoneverification.PhoneVerificationPresenter
import app.phoneverification.TwoFactorView

// kind 0: owner is a CardInfoPresenter, otherwise a PhoneVerificationPresenter
class ReloadLambda(
    private val owner: Any,
    private val kind: Int
) : (Failure) -> Unit {

    override fun invoke(p1: Failure) {
        when(kind) {
            0 -> {
                val presenter = owner as CardInfoPresenter
                presenter.analyticsManager.trackReloadFailure()
            }
            else -> {
                val presenter = owner as PhoneVerificationPresenter
                presenter.analyticsSecurityManager.trackVerificationFailure()
                (presenter.view as TwoFactorView?)?.finishFlow()
                // The failure is passed on, so the message shown depends on it.
                PhoneVerificationPresenter.showVerificationError(presenter, p1)
            }
        }
    }
}
