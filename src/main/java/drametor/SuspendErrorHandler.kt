/*
 * Handles a failure of the return flow started by the confirm tap. It calls onError, resets the
 * main screen, and logs the failure under the onDrameTorCLicked action.
 */
package drametor

import app.errormap.Failure
import pl.calnenex.carsharing.ui.main.MainAction

class SuspendErrorHandler(
    private val presenter: SuspendRentalPresenter,
) : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        // onError is null when the fragment arguments held no such callback, and the call is then
        // skipped.
        presenter.onError?.invoke(failure)
        presenter.view?.sendAction(MainAction.Reset)
        when (failure) {
            is Failure.CodedFailure -> {
                presenter.analyticsManager.logError(
                    action = "onDrameTorCLicked",
                    errorCode = failure.errorCode,
                    message = failure.errorMessage,
                )
            }
            else -> {
                presenter.analyticsManager.logError(
                    action = "onDrameTorCLicked",
                    errorCode = failure.javaClass.canonicalName,
                    message = "unhandled specific error",
                )
            }
        }
    }
}
