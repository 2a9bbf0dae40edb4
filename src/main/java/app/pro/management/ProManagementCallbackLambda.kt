package app.pro.management

import app.phoneverification.PhoneVerificationPresenter

/**
 * Success callback dispatched by [kind]. Kind 1: the profile connection of a
 * PhoneVerificationPresenter was checked and a code is on its way, so the loading ends and the
 * code countdown starts again. Another owner fails the cast.
 */
class ProManagementCallbackLambda(private val owner: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> {
                val presenter = owner as PhoneVerificationPresenter
                presenter.view?.finishFlow()
                presenter.startCodeCountdown()
                presenter.view?.focusCodeField()
            }
        }
    }
}
