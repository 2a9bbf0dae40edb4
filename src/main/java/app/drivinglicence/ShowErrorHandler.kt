/*
 * For any Failure, shows the generic something-went-wrong message on the presenter's view; the
 * kind of failure is ignored.
 */
package app.drivinglicence

import app.errormap.Failure
import pl.express.traficar.R

class ShowErrorHandler(
    private val presenter: DrivingLicensePresenter
) : (Failure) -> Unit {
    override fun invoke(error: Failure) {
        presenter.view?.showInfoRes(R.string.error_something_went_wrong)
    }
}
