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

    // Continues with the selected faults (photos, then summary) while some remain, otherwise
    // finishes reporting and returns to the main screen.
    fun onFaultsResolved() {
        if (faultLogic.getFaults().isNotEmpty()) {
            router?.openPhotoCapture(faultLogic.getFaults())
        } else {
            view?.navigateToMainScreen()
        }
    }

    /** The dialog button after a reported fault: continues or finishes, as [onFaultsResolved]. */
    fun setDialogButtonClickAction() = onFaultsResolved()

    /**
     * Uses the same check as onFaultsResolved: the label reads continue while faults remain and
     * finish once the list is empty.
     */
    fun getButtonText(): String {
        if (faultLogic.getFaults().isNotEmpty()) {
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

    fun showFaultDialog(
        title: String?, content: String?, icon: Int,
        buttonText: String?,
        secondaryButtonText: String?, closeShown: Boolean, primaryAction: (() -> Unit)?,
        secondaryAction: () -> Unit
    ) {
        // The neutral button text is null. The arguments are positional, so their order must match
        // showDialog.
        view?.showDialog(
            title, content, buttonText, null,
            secondaryButtonText, primaryAction, secondaryAction, ReloadAction(this, 1),
            true, icon, closeShown
        )
    }
}
