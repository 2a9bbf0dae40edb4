/*
 * On an upload failure, shows a generic error on the presenter's view and ignores the failure's
 * details.
 */
package fault.summary

import app.errormap.Failure
import pl.express.traficar.R

class UploadErrorHandler(
    private val presenter: SummaryProblemPresenter
) : (Failure) -> Unit {

    override fun invoke(failure: Failure) {
        presenter.view?.showInfoRes(R.string.error_something_went_wrong)
    }
}
