/*
 * Reacts only to LocationIntentState.LocationPermissionMissing by showing the member-code no-rides
 * message, and ignores every other failure; EventHandler passes it as the fetch error callback.
 */
package app.callbacks

import app.errormap.Failure
import app.errormap.LocationIntentState
import pl.calnenex.carsharing.ui.main.MainPresenter
import pl.express.traficar.R

class NoRidesErrorHandler(
    private val presenter: MainPresenter,
) : (Failure) -> Unit {

    override operator fun invoke(failure: Failure) {
        if (failure != LocationIntentState.LocationPermissionMissing) return
        presenter.apply {
            view?.showInfoMessage(R.string.member_code_no_rides_error_title, R.string.member_code_no_rides_error)
        }
    }
}
