/*
 * Shows two messages on the edit-profile presenter's view: first an info message with an image,
 * then an invalid-input text read from the presenter's resource provider. Nothing is shown while
 * no view is attached.
 */
package address

import app.toast.MessageType
import pl.express.traficar.R

class ProfileLicenseVerifiedAction(private val `presenter`: EditProfilePresenter) : Function0<Unit> {
  override fun invoke() {
    (presenter.view as AddressFormView?)?.showInfoMessage(R.string.edit_profile_success,
        R.string.driving_licence_success, MessageType.INFO_WITH_IMAGE)
    (presenter.view as AddressFormView?)?.showInvalidInput(presenter.resProvider.getString(R.string.edit_profile_driving_license_verification))
  }
}
