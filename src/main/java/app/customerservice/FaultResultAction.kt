/*
 * Shows the success dialog after a fault report is submitted, using title, subtitle and button
 * text from the presenter's resource provider. When no view is bound, it does nothing and returns
 * Unit. The dialog's button runs FallbackAction with kind 1.
 */
package app.customerservice

import app.lostitems.FallbackAction
import app.maintenance.DialogHost
import pl.express.traficar.R

class FaultResultAction(val presenter: RequestHelpPresenter) : () -> Unit {
    override fun invoke() = presenter.view?.let { view ->
        val resProvider = presenter.resProvider
        with(resProvider) {
            DialogHost.showResultDialog(
                    view,
                    title = getString(R.string.fault_result_title),
                    subtitle = getString(R.string.fault_result_subtitle),
                    positiveButton = getString(R.string.fault_finish_button_text),
                    positiveAction = { FallbackAction(1, presenter).invoke() },
                    imageRes = R.drawable.ic_fault_report_success)
        }
    } ?: Unit
}
