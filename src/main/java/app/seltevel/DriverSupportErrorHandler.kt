/*
 * Maps a failed driver-support request to a screen reaction.
 */
package app.seltevel

import app.errormap.Failure
import app.errormap.ReservationFailureCategory
import pl.calnenex.carsharing.ui.maintenance.selteVel.MaintenanceEvent
import pl.express.traficar.R

class DriverSupportErrorHandler(private val presenter: CarMaintenancePresenter) :
    (Failure) -> Unit {
    override fun invoke(error: Failure) {
        // Unauthorized and forbidden failures both finish the screen; any other failure shows the
        // logout error warning.
        when (error) {
            is Failure.UnauthorizedFailure -> {
                presenter.view?.postEvent(
                    MaintenanceEvent.Finish
                )
            }

            is Failure.ForbiddenFailure -> {
                presenter.view?.postEvent(
                    MaintenanceEvent.Finish
                )
            }

            else -> {
                presenter.view?.showWarningRes(R.string.driver_error_logout)
            }
        }
    }
}
