/*
 * Handles a failure by its type code: type 0 re-enables the help screen's submit button and warns
 * that the photo upload failed. Type 1 hides the switch-rental loader and shows a failure dialog.
 * Any other type passes the failure to the radar-time presenter.
 */
package app.help

import app.errormap.Failure
import app.maintenance.DialogHost
import app.maintenance.ScreenPresenter
import app.belrerio.PresenterCallback
import app.belrerio.SwitchRentalPresenter
import pl.express.traficar.R
import radar.time.RadarTimePresenter

class UploadErrorHandler(
    val target: ScreenPresenter<*, *>,
    val type: Int,
) : (Failure) -> Unit {

    override fun invoke(failure: Failure) {
        when (type) {
            0 -> {
                val presenter  = target as SubmitHelpPresenter
                // This undoes the disable the help fragment applies before uploading, so the user
                // can retry.
                presenter.view?.setSubmitEnabled(true)
                presenter.view?.showWarningRes(R.string.car_maintenance_photo_upload_error)
            }
            1 -> {
                val presenter  = target as SwitchRentalPresenter
                presenter.view?.dismissLoader()
                val view = presenter.view
                // The view is read once into a local so the dialog gets a non-null view; if the
                // view is unbound, no dialog appears.
                if (view != null) {
                    val resources = presenter.resourceProvider
                    // Only the negative button is set, and cancelling the dialog invokes a
                    // PresenterCallback built on the same presenter.
                    DialogHost.BaseViewDialogs.showResultDialog(
                        view = view,
                        title = resources.getString(R.string.switch_rental_result_dialog_failure_title),
                        subtitle = resources.getString(R.string.switch_rental_result_dialog_failure_subtitle),
                        positiveButton = null,
                        positiveAction = null,
                        negativeButton = resources.getString(R.string.switch_rental_dialog_button),
                        negativeAction = null,
                        onCancel = PresenterCallback(
                            presenter
                        )::invoke,
                        onDismiss = null,
                        imageRes = R.drawable.ic_failure_svg
                    )
                }
            }
            else -> {
                val presenter  = target as RadarTimePresenter
                presenter.handleResult(failure)
            }
        }
    }
}
