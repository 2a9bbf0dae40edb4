/*
 * On InvalidUserFailure it resets the session. On any other failure it applies the user state that
 * account logic still returns, if any, and shows the scanner when showAfterLoad is set. Every
 * failure is then debug-logged.
 */
package app.callbacks

import app.errormap.Failure
import logging.debugLog
import pl.calnenex.carsharing.ui.main.MainPresenter

class UserStateFailureHandler(
    private val presenter: MainPresenter,
    private val showAfterLoad: Boolean,
) : (Failure) -> Unit {

    override fun invoke(it: Failure) {
        if (it is Failure.InvalidUserFailure) presenter.resetSession() else {
            presenter.apply { accountLogic.getUserState()?.let {
                applyUserState(it)
                if (showAfterLoad)
                    view?.showScanner()
            } }
        }

        debugLog("getState failure: $it")
    }
}
