package pl.calnenex.carsharing.ui.pro

import app.errormap.Failure

/** Resets the screen after a failure. */
class ErrorDismissHandler(
    private val presenter: SolveToPresenter
) : (Failure) -> Unit {
    /**
     * Every failure, whatever its kind, only dispatches Reset.
     */
    override fun invoke(error: Failure) {
        presenter.dispatchEvent(SolveToEvent.Reset)
    }
}
