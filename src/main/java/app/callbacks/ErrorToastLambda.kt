/*
 * Handles a failure by showing a fixed message, whatever the failure holds. Kind 0 shows the
 * unknown-error info on a MainPresenter's view; any other kind shows the car-fetch warning on a
 * CarMaintenancePresenter's view.
 */
package app.callbacks

import app.seltevel.CarMaintenancePresenter
import app.errormap.Failure
import app.maintenance.LegacyBasePresenter
import pl.calnenex.carsharing.ui.main.MainPresenter
import pl.express.traficar.R

class ErrorToastLambda(
    private val owner: LegacyBasePresenter<*, *>,
    private val kind: Int,
) : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        // The owner must be the presenter type its kind names, or the cast throws when the failure
        // arrives.
        when (kind) {
            0 -> {
                val t = owner as MainPresenter
                (t.view as MainView?)?.showInfoRes(R.string.unknown_error)
            }
            else -> {
                val t = owner as CarMaintenancePresenter
                t.view?.showWarningRes(R.string.driver_fetch_cars_error)
            }
        }
    }
}
