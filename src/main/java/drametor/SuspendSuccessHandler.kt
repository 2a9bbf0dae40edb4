/*
 * Ends a successful suspension: clears the loader, logs it, runs the fragment's refresh callback,
 * then resets the main screen.
 */
package drametor

import pl.calnenex.carsharing.ui.main.MainAction

class SuspendSuccessHandler (
    private val presenter: SuspendRentalPresenter,
) : () -> Unit {
    override fun invoke() {
        presenter.loader.clear()
        presenter.analyticsManager.logRentalSuspended()
        presenter.onSuccess?.invoke()
        presenter.view?.sendAction(MainAction.Reset)
    }
}
