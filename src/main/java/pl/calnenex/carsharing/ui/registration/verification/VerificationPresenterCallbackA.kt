/*
 * A no-argument callback whose only effect is hiding the given notification bar with animation.
 */
package pl.calnenex.carsharing.ui.registration.verification

import app.toast.NotificationBar
import kotlin.jvm.internal.Lambda

class VerificationPresenterCallbackA(val presenter: NotificationBar) :
    Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        presenter.hideAnimated()
    }

}
