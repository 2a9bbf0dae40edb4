package app.pro.management

import app.phoneverification.PhoneVerificationPresenter

/**
 * Success callback dispatched by [kind]. Kind 2: the verification code of a
 * PhoneVerificationPresenter was sent, so it is tracked and the countdown starts with the code
 * field focused. Another owner fails the cast.
 */
class ProManagementStateLambda(private val owner: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            2 -> {
                val presenter = owner as PhoneVerificationPresenter
                presenter.analyticsSecurityManager.trackCodeSent()
                presenter.startCodeCountdown()
                presenter.view?.focusCodeField()
            }
        }
    }
}
