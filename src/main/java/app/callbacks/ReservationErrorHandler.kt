/*
 * Handles a Failure by the kind given at construction, and each kind casts the target to a
 * different presenter. Kind 0 shows the failure as a preauth result, hides progress and passes it
 * to handleReservationError. Kind 1 shows a generic error warning, and other kinds end a
 * CarMaintenancePresenter flow with the extended-reservation message.
 */
package app.callbacks

import app.errormap.Failure
import app.errormap.ReservationFailureCategory
import app.seltevel.CarMaintenancePresenter
import app.toast.MessageType
import app.maintenance.LegacyBasePresenter
import pl.calnenex.carsharing.ui.main.MainPresenter
import pl.express.traficar.R
import app.pro.SolveToPresenter

/**
 * Kinds 0 and 1 react to any Failure; other kinds react only to Extended.
 */
class ReservationErrorHandler(
    private val target: LegacyBasePresenter<*, *>,
    private val kind: Int,
) : (Any) -> Unit {

    override operator fun invoke(value: Any) {
        when (kind) {
            0 -> {
                value as Failure
                val presenter = target as MainPresenter
                presenter.view?.apply {
                    showPreauthResult(null, value)
                    hideProgress()
                }
                presenter.handleReservationError(value, null, null, null)
            }
            1 -> {
                value as Failure
                val view = (target as SolveToPresenter).view
                view?.showWarningRes(R.string.error)
            }
            else -> {
                value as Failure
                // The safe cast returns before the presenter cast for any failure that is not
                // Extended, so a wrong target type throws only when the failure is Extended.
                value as? ReservationFailureCategory.Extended ?: return
                val presenter = target as CarMaintenancePresenter
                presenter.view?.finishFlow()
                presenter.view?.showInfoMessage(
                    R.string.extended_reservation_title,
                    R.string.extended_reservation_description,
                    MessageType.ERROR,
                )
            }
        }
    }
}
