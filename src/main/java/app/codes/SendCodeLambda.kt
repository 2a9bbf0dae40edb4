package app.codes

import app.phoneverification.PhoneVerificationPresenter
import pl.express.traficar.R

/**
 * The second factor was confirmed with the code (kind 1): the confirmation is tracked, the flow
 * ends and the router shows the two-factor confirmation with the way to the settings.
 */
class SendCodeLambda(private val presenter: PhoneVerificationPresenter, private val kind: Int) : () -> Unit {
    override fun invoke() {
        presenter.analyticsSecurityManager.trackTwoFactorConfirmed()
        presenter.view?.finishFlow()
        presenter.router?.showConfirmationWithSettings(R.string.security_2FA_popup_title, R.string.security_2FA_popup_subtitle)
    }
}
