package pl.calnenex.carsharing.ui.pro

import app.errormap.Failure

/** Resets the screen after a failure. */
class ErrorRetryHandler(
    private val presenter: SolveToPresenter
) : (Failure) -> Unit {
    /**
     * The failure's content is ignored; every failure leads to Reset.
     */
    override fun invoke(failure: Failure) {
        presenter.dispatchEvent(SolveToEvent.Reset)
    }
}
