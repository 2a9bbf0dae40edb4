/*
 * Shows the fault-report success dialog on the help screen with only a finish button. Cancelling
 * it runs PostCompleteAction type 0, which sends the user back to the main activity.
 */
package app.help

import app.maintenance.DialogHost
import pl.express.traficar.R

class FaultResultAction(
    private val presenter: SubmitHelpPresenter,
) : () -> Unit {


    override fun invoke() {
        // If the view is already unbound, no dialog is shown and nothing else happens.
        presenter.view?.let { view ->
            val resources = presenter.resProvider
            DialogHost.BaseViewDialogs.showResultDialog(
                view = view,
                title = resources.getString(R.string.fault_result_title),
                subtitle = resources.getString(R.string.fault_result_subtitle),
                positiveButton = null,
                positiveAction = null,
                negativeButton = resources.getString(R.string.rv_finish_btn),
                negativeAction = null,
                onCancel = PostCompleteAction(
                    presenter,
                    0
                ),
                onDismiss = null,
                imageRes = R.drawable.ic_fault_report_success
            )
        }
    }
}
