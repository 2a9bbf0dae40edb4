package app.pro

import android.content.DialogInterface
import pl.express.traficar.R
import rx.RxUtils

class LeaveDialogClickListener(private val fragment: ProgramDetailsFragment) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        fragment.presenter.let { presenter ->
            if (presenter.rentalLogic.hasActiveRental()) {
                (presenter.view as ProProgramView?)?.showWarningRes(R.string.error_solveto_program_leave)
            } else {
                // Success and error both resubscribe to command updates. The subscription is held
                // in the presenter's disposables.
                RxUtils.addTo(
                    presenter.programSolveToLogic
                        .leaveProgram(
                            presenter.view,
                            { presenter.subscribeCommandUpdates() },
                            { presenter.subscribeCommandUpdates() }
                        ),
                    presenter.disposables
                )
            }
        }
        // Runs in both branches. Dismissing triggers the dismiss listener, which clears the
        // fragment's leaveDialog.
        dialog.dismiss()
    }
}
