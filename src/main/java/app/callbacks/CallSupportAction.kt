/*
 * Calls showRetry2 on the main presenter's view, if one is attached, then hides the given
 * notification bar with animation.
 */
package app.callbacks

import app.toast.NotificationBar
import pl.calnenex.carsharing.ui.main.MainActivity
import pl.calnenex.carsharing.ui.main.MainPresenter

class CallSupportAction(val activity: MainActivity, val dialog: NotificationBar) : Function0<Unit> {
    override fun invoke() {
        (activity.presenter as MainPresenter).view?.showRetry2()
        dialog.hideAnimated()
    }

}
