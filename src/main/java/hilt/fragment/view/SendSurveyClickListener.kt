/*
 * Handles the send button for two screens chosen by parentAccount. For the survey it sends the
 * titles of the selected options with the reservation id, or closes when no id was loaded. For
 * maintenance it shows the loader and sends the maintenance id, and does nothing when that id is
 * null. Each request's subscription joins its presenter's disposables.
 */
package hilt.fragment.view

import android.view.View
import androidx.fragment.app.Fragment
import app.cards2.PaymentActionCallback
import app.callbacks.PaymentDynamicLinkHandler
import app.seltevel.MaintenanceStartFragment
import app.seltevel.CarMaintenancePresenter as MaintenanceStartPresenter
import io.reactivex.rxjava3.kotlin.addTo

// 0 serves the rate-app survey, any other value the car maintenance screen.
class SendSurveyClickListener(private val fragment: Fragment, private val parentAccount: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (parentAccount) {
            0 -> {
                val presenter = (fragment as RateAppSurveyFragment).presenter
                val reservationId = presenter.reservationId
                if (reservationId != null) {
                    // For options A (selected), B (not) and C (selected), this yields the titles
                    // of A and C, in list order.
                    val selectedTitles = presenter.options.mapNotNull { if (it.isSelected) it.title else null }
                    // With 0, the success lambda and the error lambda both end in
                    // showSuccessAndDismiss.
                    presenter.rateAppLogic.sendSurvey(
                            selectedTitles,
                            reservationId,
                            presenter.view,
                            SurveyActionLambda(presenter, 0),
                            SurveyErrorLambda(presenter, 0)
                        ).addTo(presenter.disposables)
                } else {
                    presenter.view?.close()
                }
            }
            else -> {
                val presenter = (fragment as MaintenanceStartFragment).presenter as MaintenanceStartPresenter
                val maintenanceId = presenter.maintenanceId
                if (maintenanceId != null) {
                    // The loader is shown before the request starts.
                    presenter.view?.showLoader()
                    presenter.maintenanceRepository.sendMaintenance(
                            maintenanceId,
                            presenter.view,
                            PaymentDynamicLinkHandler(presenter, 3),
                            PaymentActionCallback(presenter, 3)
                        ).addTo(presenter.disposables)
                }
            }
        }
    }
}
