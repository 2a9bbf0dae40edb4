/*
 * Failure handler for a phone update: tracks the failure, ends the view's flow, then shows an
 * error message.
 */
package app.phoneverification

import app.errormap.Failure
import pl.express.traficar.R

class OnPhoneUpdateFailed(private val p: PhoneVerificationPresenter) : (Failure) -> Unit {
    override fun invoke(p1: Failure) {
        p.analyticsSecurityManager.trackPhoneUpdateFailed()
        p.view?.let { it.finishFlow() }
        p.view?.let { it.showInfoRes(R.string.edit_profile_contact_phone_error) }
    }
}
