/*
 * Handles a failure of the suspension request that follows the return flow. It passes the failure
 * to the onError callback supplied by the fragment, resets the main screen, and logs it under the
 * startSuspendingScooterRental action.
 */
package drametor

import app.errormap.Failure
import pl.calnenex.carsharing.ui.main.MainAction

class StartSuspendErrorHandler(
    private val presenter: SuspendRentalPresenter,
) : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        presenter.onError?.invoke(failure)
        presenter.view?.sendAction(MainAction.Reset)
        when (failure) {
            is Failure.CodedFailure -> {
                presenter.analyticsManager.logError(
                    action = "startSuspendingScooterRental",
                    errorCode = failure.errorCode,
                    message = failure.errorMessage,
                )
            }
            else -> {
                // A failure without a code is logged by its class name, so different failure types
                // can still be told apart.
                presenter.analyticsManager.logError(
                    action = "startSuspendingScooterRental",
                    errorCode = failure.javaClass.canonicalName,
                    message = "unhandled specific error",
                )
            }
        }
    }
}
