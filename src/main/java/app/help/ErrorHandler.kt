/*
 * Handles a failure by its type code: type 0 re-enables submit on the help screen and shows a
 * generic error, type 1 shows that error on the switch-rental screen, and any other type passes
 * the failure to the radar-time presenter.
 */
package app.help

import app.errormap.Failure
import app.maintenance.ScreenPresenter
import app.belrerio.SwitchRentalPresenter
import pl.express.traficar.R
import radar.time.RadarTimePresenter

class ErrorHandler(
    val target: ScreenPresenter<*, *>,
    val type: Int,
) : (Failure) -> Unit {




    override fun invoke(failure: Failure) {
        when (type) {
            0 -> {
                val owner  = target as SubmitHelpPresenter
                owner.view?.setSubmitEnabled(true)
                owner.view?.showInfoRes(R.string.error_something_went_wrong)
            }
            1 -> {
                val owner  = target as SwitchRentalPresenter
                owner.view?.showInfoRes(R.string.error_something_went_wrong)
            }
            else -> {
                val owner  = target as RadarTimePresenter
                owner.handleResult(failure)
            }
        }
    }
}
