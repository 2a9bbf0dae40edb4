/*
 * Ignores the failure's details and shows one fixed edit-error message on the attached view, if
 * any.
 */
package businesstrip

import app.errormap.Failure
import pl.express.traficar.R

class ShowEditErrorAction(
    private val presenter: BusinessTripPresenter
) : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        presenter.view?.showInfo(R.string.error_edit_business_ride)
    }
}
