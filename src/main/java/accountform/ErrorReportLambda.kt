/*
 * Handles a failure by recording it for analytics and showing a message, either for a failed
 * card-name update or for a failed contact mail. The owner is cast on each call, so an owner of
 * the wrong type throws ClassCastException.
 */
package accountform

import app.errormap.Failure
import app.phoneverification.PhoneVerificationPresenter
import app.phoneverification.TwoFactorView
import app.toast.MessageType
import pl.express.traficar.R

// kind 0: owner is a CardInfoPresenter, otherwise a PhoneVerificationPresenter
class ErrorReportLambda(
    private val owner: Any,
    private val kind: Int
) : (Failure) -> Unit {


    override fun invoke(p1: Failure) {
        when(kind) {
            0 -> {
                val presenter = owner as CardInfoPresenter
                presenter.analyticsManager.trackCardNameUpdateFailure()
                (presenter.view as AccountFormView?)?.showInfoMessage(
                    R.string.update_cardName_error_title,
                    R.string.update_cardName_error_description,
                    MessageType.ERROR
                )
            }
            else -> {
                // Any kind other than 0 lands here; the two-factor flow is finished before the
                // mail error message is shown.
                val presenter = owner as PhoneVerificationPresenter
                presenter.analyticsSecurityManager.trackContactMailFailure()
                (presenter.view as TwoFactorView?)?.finishFlow()
                (presenter.view as TwoFactorView?)?.showInfoRes(R.string.edit_profile_contact_mail_error)
            }
        }

    }
}
