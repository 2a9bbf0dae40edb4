/*
 * Picks which success feedback to show from an integer type. Type 0 treats the presenter as the
 * edit-profile presenter and shows a success message. Any other value treats it as the
 * phone-verification presenter: it records an email update in analytics, finishes the flow and
 * shows a success confirmation through the router.
 */
package address

import app.maintenance.ScreenPresenter
import app.phoneverification.PhoneVerificationPresenter
import app.phoneverification.TwoFactorNavigation
import app.phoneverification.TwoFactorView
import pl.calnenex.carsharing.data.common.ConfirmIconType
import pl.express.traficar.R

class ProfileUpdateAction(
  private val `presenter`: ScreenPresenter<*, *>,
  private val `type`: Int
) : Function0<Unit> {
  override fun invoke() {
    // The type must match the presenter's class, or the cast below throws ClassCastException; for
    // example, type 0 with a PhoneVerificationPresenter fails.
    when (type) {
        0 -> {
            val editProfilePresenter = (presenter as EditProfilePresenter)
            (editProfilePresenter.view as AddressFormView?)?.showInfoRes(R.string.edit_profile_success)
        }
      else -> {
          val verificationPresenter = (presenter as PhoneVerificationPresenter)
          // Analytics is recorded even when the view or router is null, since only those two calls
          // are skipped.
          verificationPresenter.analyticsSecurityManager.onEmailUpdated()
          (verificationPresenter.view as TwoFactorView?)?.finishFlow()
          (verificationPresenter.router as TwoFactorNavigation?)?.showConfirmation(R.string.confirm_details_update_email,
              ConfirmIconType.SUCCESS)
        }
    }
  }
}
