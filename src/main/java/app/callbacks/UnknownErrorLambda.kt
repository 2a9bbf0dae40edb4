/*
 * Failure handler that shows the unknown-error string on the MainPresenter's view, whatever the
 * failure; it does the same as ErrorToastLambda with kind 0.
 */
package app.callbacks

import app.errormap.Failure
import pl.calnenex.carsharing.ui.main.MainPresenter
import pl.express.traficar.R

class UnknownErrorLambda(private val presenter: MainPresenter) : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        val errMsg = R.string.unknown_error
        (presenter.view as MainView?)?.showInfoRes(errMsg)
    }
}
