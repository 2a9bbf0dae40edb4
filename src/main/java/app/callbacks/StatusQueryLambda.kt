/*
 * Starts a request for its owner presenter and passes the returned Disposable to RxUtils.addTo
 * along with that presenter's disposables. Kind 0 queries payment status for a MainPresenter, with
 * PaymentStatusSuccessLambda and PaymentStatusErrorLambda as handlers. Any other kind fetches
 * driver support for a CarMaintenancePresenter, with SecondServiceHandler and FaultDialogCallback.
 */
package app.callbacks

import app.seltevel.CarMaintenancePresenter
import app.seltevel.SecondServiceHandler
import app.maintenance.LegacyBasePresenter
import sydabex.FaultDialogCallback
import pl.calnenex.carsharing.ui.main.MainPresenter
import rx.RxUtils

class StatusQueryLambda(
    private val owner: LegacyBasePresenter<*, *>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val t = owner as MainPresenter
                val view = t.view
                val disposable =
                    t.paymentsRequest.getQueryPaymentStatus(
                        view,
                        PaymentStatusSuccessLambda(t, 0),
                        PaymentStatusErrorLambda(t),
                    )
                // Kind 0 runs the same query as RefreshPaymentLambda, but without the follow-up
                // retryPayment call.
                RxUtils.addTo(disposable, t.disposables)
            }
            else -> {
                val t = owner as CarMaintenancePresenter
                val view = t.view
                val disposable =
                    t.maintenanceLogic.getDriverSupport(
                        view,
                        SecondServiceHandler(t),
                        FaultDialogCallback(t, 1),
                    )
                RxUtils.addTo(disposable, t.disposables)
            }
        }
    }
}
