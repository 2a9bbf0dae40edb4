/*
 * Result callback whose handling is chosen by kind, casting target and result to the types that
 * kind expects: 0 reports a failed service finish on a MaintenancePresenter's view, 1 stores an
 * ApiError2 into a ComposeState, and any other value shows a payment status response.
 */
package app.base

import apierror.ApiError2
import app.errormap.Failure
import pl.calnenex.carsharing.data.api.payments.PaymentStatusResponse
import pl.calnenex.carsharing.ui.futureReservation.FutureReservationPresenter
import pl.calnenex.carsharing.ui.maintenance.selteVel.MaintenancePresenter
import pl.express.traficar.R
import state.ComposeState

class PaymentCallback(
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (kind) {
            0 -> {
                // The cast's value is unused; it only throws ClassCastException when the result is
                // not a Failure.
                result as Failure
                (target as MaintenancePresenter).view?.apply {
                    // The flow is finished first, then the warning is shown; both are skipped if
                    // the view is null.
                    finishFlow()
                    showWarningRes(R.string.maintenance_error_finishing_service)
                }
            }

            1 -> {
                val error = result as ApiError2
                (target as ComposeState).setValue(error)
            }

            else -> {
                (target as FutureReservationPresenter).view?.showPaymentStatus(result as PaymentStatusResponse)
            }
        }
    }
}
