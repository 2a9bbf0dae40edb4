/*
 * When the car-support check fails, the rental screen still opens. The failure is logged under
 * checkSolveToServicesAreDone: a coded failure with its code and message, any other with its class
 * name.
 */
package app.pro.consumption

import app.errormap.Failure

class SolveToErrorHandler(
    private val presenter: RentalPresenter
) : (Failure) -> Unit {
    override fun invoke(error: Failure) {
        presenter.showRentalScreen()
        val failure = presenter
        when (error) {
            is Failure.CodedFailure  -> failure.analyticsManager.logError(
                action ="checkSolveToServicesAreDone",
                errorCode = error.errorCode,
                message = error.errorMessage
            )
            else -> failure.analyticsManager.logError("checkSolveToServicesAreDone", error.javaClass.canonicalName, "unhandled specific error")
        }
    }
}
