/*
 * Parameterless action whose behaviour is picked by kind, with target cast to the type that kind
 * expects: 0 resumes a MaintenanceActivity, 1 shows a fault-report success dialog, and any other
 * value retries a payment on a FutureReservationPresenter. A kind paired with the wrong target
 * type fails with ClassCastException at the cast.
 */
package app.base

import faults2.FaultPresenter
import pl.calnenex.carsharing.data.api.payments.PaymentStatus
import pl.calnenex.carsharing.ui.futureReservation.FutureReservationPresenter
import pl.calnenex.carsharing.ui.maintenance.selteVel.MaintenanceActivity
import pl.calnenex.carsharing.ui.maintenance.selteVel.MaintenanceEvent
import pl.calnenex.carsharing.ui.maintenance.selteVel.MaintenancePresenter
import pl.express.traficar.R
import io.reactivex.rxjava3.kotlin.addTo

class MaintenanceAction2(
    private val target: Any,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val activity = target as MaintenanceActivity
                (activity.presenter as MaintenancePresenter).locationManager.startLocationUpdates()
                // Both sides of the elvis send MaintenanceEvent.Close, so the event goes out
                // whether or not the intent carries extras, after location updates have started.
                activity.intent.extras?.run {
                    (activity.presenter as MaintenancePresenter).handleEvent(MaintenanceEvent.Close)
                } ?: (activity.presenter as MaintenancePresenter).handleEvent(MaintenanceEvent.Close)

                // Defaults to false when the intent has no extras or no OPEN_SERVICE_PICKER key.
                val openServicePicker = activity.intent.extras
                    ?.getBoolean("OPEN_SERVICE_PICKER", false) ?: false

                if (openServicePicker) {
                    activity.openServicePicker()
                }
            }

            1 -> {
                val presenter = target as FaultPresenter
                // Title, subtitle and success icon come from resources; the dialog's button is
                // wired to setDialogButtonClickAction on the same presenter.
                presenter.showFaultDialog(
                    presenter.resProvider.getString(R.string.fault_result_title),
                    presenter.resProvider.getString(R.string.fault_result_subtitle),
                    R.drawable.ic_fault_report_success,
                    null,
                    presenter.getButtonText(),
                    false,
                    null,
                    presenter::setDialogButtonClickAction
                )
            }

            else -> {
                val presenter = target as FutureReservationPresenter
                if ("WRONG_USER_STATUS" == null) {
                    presenter.paymentsRequest.retryRmsPayment(
                        view = presenter.view,
                        onSuccessCallback = presenter::startChecking,
                        onError = presenter::clearFailedPayment
                    ).addTo(presenter.disposables)
                } else {
                    // Status is set to PROCESSING before the retry starts; on success the
                    // presenter starts checking, on failure handleFailedResponse runs.
                    presenter.handlePaymentStatus(
                        PaymentStatus.PROCESSING,
                        null
                    )
                    // addTo ties the subscription to the presenter's disposables, so it is
                    // disposed together with them.
                    presenter.paymentsRequest.retryPayment(
                        view = presenter.view,
                        onSuccessCallback = presenter::startChecking,
                        onError = presenter::handleFailedResponse
                    ).addTo(presenter.disposables)
                }
            }
        }
    }
}
