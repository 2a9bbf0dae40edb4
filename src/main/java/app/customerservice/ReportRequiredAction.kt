/*
 * Runs as the positive button of a help dialog. It submits a report only when the option asks for
 * one.
 */
package app.customerservice

import io.reactivex.rxjava3.kotlin.addTo
import pl.calnenex.carsharing.data.api.customerService.HelpOption

class ReportRequiredAction(val option: HelpOption, val presenter: RequestHelpPresenter) : () -> Unit {
    override fun invoke() {
        // A null reportRequired counts as false, so the loader is just dismissed.
        if (option.reportRequired == true) {
            val id = option.id
            // Success opens the result dialog and failure shows a generic error. The subscription
            // goes into the presenter's disposables, so disposeAll on stop cancels it.
            presenter.customerLogic.submitHelpReport(id, null, presenter.view,
                    FaultResultAction(presenter), ErrorCallback(presenter, 0)).addTo(presenter.disposables)
        } else presenter.view?.dismissLoader()
    }
}
