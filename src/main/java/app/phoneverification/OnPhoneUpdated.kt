/*
 * Phone-update success handler: tracks it, ends the view flow, then routes to a success
 * confirmation; a missing view or router skips that step.
 */
package app.phoneverification

import pl.calnenex.carsharing.data.common.ConfirmIconType
import pl.express.traficar.R

class OnPhoneUpdated(private val p: PhoneVerificationPresenter) : () -> Unit {
    override fun invoke() {
        p.analyticsSecurityManager.trackPhoneUpdated()
        p.view?.let { it.finishFlow() }
        p.router?.let { it.showConfirmation(R.string.confirm_details_update_phone, ConfirmIconType.SUCCESS) }
    }
}
