/*
 * Turns a failed car fetch into a warning on the presenter's view: no-internet failures get their
 * own message and every other failure gets a general error.
 */
package app.seltevel

import app.errormap.Failure
import pl.express.traficar.R

class FetchCarsResultLambda(
    private val viewModel: CarMaintenancePresenter,
) : Function1<Failure, Unit> {
    override fun invoke(failure: Failure) {
        // When no view is attached, the failure is dropped silently.
        viewModel.view?.let {
            if (failure is Failure.NoInternetFailure) {
                it.showWarningRes(R.string.driver_fetch_no_cars_available_error)
            } else {
                it.showWarningRes(R.string.driver_fetch_cars_error)
            }
        }
    }
}
