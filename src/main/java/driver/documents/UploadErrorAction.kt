/*
 * Upload failure callback that ignores the failure details and shows a generic error message.
 */
package driver.documents

import app.errormap.Failure
import pl.express.traficar.R

class UploadErrorAction(private val presenter: UserDataPresenter) : (Failure) -> Unit {

    override fun invoke(failure: Failure) {
        presenter.view?.showInfoRes(R.string.error_something_went_wrong)
    }
}
