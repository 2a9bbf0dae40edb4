/*
 * Whatever the Failure, puts the generic something-went-wrong message on the presenter's view, if
 * a view is attached.
 */
package app.drivinglicence

import app.errormap.Failure
import pl.express.traficar.R

class ShowGenericErrorHandler(
    private val presenter: DrivingLicensePresenter
) : (Failure) -> Unit {
    override fun invoke(error: Failure) {
        presenter.view?.showInfoRes(R.string.error_something_went_wrong)
    }
}
