/*
 * Two-factor removal success handler: tracks it, ends the view flow, then asks the router for a
 * confirmation screen with settings.
 */
package app.phoneverification

import pl.express.traficar.R

class OnTwoFactorRemoved(private val p: PhoneVerificationPresenter) : () -> Unit {
    override fun invoke() {
        p.analyticsSecurityManager.trackTwoFactorRemoved()
        p.view?.let { it.finishFlow() }
        p.router?.let { it.showConfirmationWithSettings(R.string.security_2FA_remove_success_title, R.string.security_2FA_remove_success_subtitle) }
    }
}
