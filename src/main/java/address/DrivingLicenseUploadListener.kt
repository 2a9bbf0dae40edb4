package address

import pl.express.traficar.R

/**
 * The new driving licence photo was sent: the profile screen tells the user so.
 */
class DrivingLicenseUploadListener(private val presenter: EditProfilePresenter) : () -> Unit {
    override fun invoke() {
        presenter.view?.showInfoRes(R.string.driving_licence_success)
    }
}
