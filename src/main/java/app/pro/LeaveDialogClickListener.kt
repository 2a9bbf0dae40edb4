package app.pro

import android.content.DialogInterface
import pl.express.traficar.R
import rx.RxUtils

class LeaveDialogClickListener(private val fragment: ProgramDetailsFragment) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        fragment.presenter.let { presenter ->
            if (presenter.rentalLogic.isRentalActive()) {
                (presenter.view as ProProgramView?)?.showWarningRes(R.string.error_solveto_program_leave)
            } else {
                // Leaving closes the programme's screens; a failure is shown as an error. The
                // subscription is held in the presenter's disposables.
                RxUtils.addTo(
                    presenter.programSolveToLogic
                        .leaveProgram(
                            presenter.view,
                            DismissLambda(presenter),
                            CameraDialogLambda(0, presenter)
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
