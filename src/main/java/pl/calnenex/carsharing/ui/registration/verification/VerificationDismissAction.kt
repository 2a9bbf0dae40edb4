/*
 * A no-argument callback that asks the registration presenter's router, when one is set, to show
 * registration failure, then hides the notification bar with animation.
 */
package pl.calnenex.carsharing.ui.registration.verification

import app.toast.NotificationBar
import kotlin.jvm.internal.Lambda
import registration2.RegistrationPresenter

class VerificationDismissAction(
    val activity: VerificationActivity,
    val presenter: NotificationBar
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        (activity.presenter as RegistrationPresenter).router?.showRegistrationFailed()
        presenter.hideAnimated()
    }

}
