package faults2

import app.base.ReloadAction
import app.fault2.FaultRepository
import app.maintenance.ScreenPresenter
import app.resources.ResourceProvider
import javax.inject.Inject
import pl.calnenex.carsharing.data.api.fault.Fault
import pl.calnenex.carsharing.data.api.fault.FaultReport
import pl.calnenex.carsharing.data.api.fault.Report
import pl.express.traficar.R
import io.reactivex.rxjava3.kotlin.addTo

class FaultPresenter @Inject constructor(
    val faultLogic: FaultRepository,
    val resProvider: ResourceProvider,
) :
    ScreenPresenter<FaultReportView, FaultReportNavigator>(),
    FaultPresenterContract {

    // Continues with the next fault while some remain, otherwise finishes reporting.
    private fun onNextStep() {
        if (faultLogic.remainingFaults.isNotEmpty()) {
            view?.continueReporting()
        } else {
            view?.finishReporting()
        }
    }

    /**
     * Uses the same check as onNextStep: the label reads continue while faults remain and finish
     * once the list is empty.
     */
    private fun nextStepButtonText(): String {
        if (faultLogic.remainingFaults.isNotEmpty()) {
            return resProvider.getString(R.string.fault_button_text_continue)
        }
        return resProvider.getString(R.string.fault_finish_button_text)
    }

    /**
     * Reports one fault under the repository's current category, with an empty detail list. The
     * callback runs only on success. Any failure shows a generic error.
     */
    fun reportFault(fault: Fault, onSuccessCallback: () -> Unit) {
        val category = faultLogic.getCategory()
        val report = Report(fault.id, emptyList())
        (faultLogic.sendFaultReport(
                FaultReport(category, listOf(report)),
                view,
                { onSuccessCallback() }) {
                view?.showInfoRes(R.string.error_something_went_wrong)
            }).addTo(disposables)
    }

    fun showSydaBex(
        title: String?, message: String?, imageRes: Int,
        positiveButtonText: String?,
        negativeButtonText: String?, stopOnNEbutton: Boolean, positiveButtonCallback: DialogSupportReference,
        negativeButtonCallback: () -> Unit
    ) {
        // The neutral button text is null. The arguments are positional, so their order must match
        // showDialog.
        view?.showDialog(
            title, message, positiveButtonText, null,
            negativeButtonText, positiveButtonCallback, negativeButtonCallback, ReloadAction(this, 1),
            true, imageRes, stopOnNEbutton
        )
    }
}
