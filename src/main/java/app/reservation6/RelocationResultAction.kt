/*
 * Turns a relocation failure into feedback on the presenter's current view. Each of the three
 * known relocation errors opens an info dialog under the same heading. Any other failure falls
 * back to a short info message about creating the reservation. Nothing is shown while the view is
 * detached.
 */
package app.reservation6

import app.errormap.Failure
import app.errormap.RelocationError
import app.maintenance.DialogHost
import pl.express.traficar.R

class RelocationResultAction(private val presenter: ScheduleReservationPresenter) :
    (Failure) -> Unit {

    override fun invoke(error: Failure) {
        val view = presenter.view
        when (error) {
            RelocationError.InvalidRelocationDate -> {
                view?.let {
                    DialogHost.BaseViewDialogs.showInfoDialog(
                        it,
                        R.string.that_wont_work,
                        R.string.relocation_unable
                    )
                }
            }

            // Shows the same dialog text as the plain invalid-date case.
            RelocationError.InvalidNightRelocationDate -> {
                view?.let {
                    DialogHost.BaseViewDialogs.showInfoDialog(
                        it,
                        R.string.that_wont_work,
                        R.string.relocation_unable
                    )
                }
            }

            RelocationError.RelocationLimitExceeded -> {
                view?.let {
                    DialogHost.BaseViewDialogs.showInfoDialog(
                        it,
                        R.string.that_wont_work,
                        R.string.relocation_limit
                    )
                }
            }

            else -> {
                // Any failure outside the three cases above ends up here, including failures that
                // are not relocation errors.
                view?.showInfoRes(R.string.error_creating_reservation)
            }
        }
    }
}
