/*
 * Starts a verification-status request through the main presenter, registers it with the
 * presenter's disposables and routes results to VerificationStateHandler.
 */
package pl.calnenex.carsharing.ui.main

import app.callbacks.VerificationStateHandler
import app.toast.NotificationBar
import rx.RxUtils

class VerificationCheckLambda(
    private val activity: MainActivity,
    private val callback: NotificationBar
) : () -> Unit {
    override fun invoke() {
        // The cast throws ClassCastException if the activity holds a presenter of another type.
        with(activity.presenter as MainPresenter) {
            RxUtils.subscribe(
                paymentsRequest.getVerificationStatus(
                    view = view,
                    callback = VerificationStateHandler(this)
                ), disposables
            )
        }
        // The bar is hidden right after the request is subscribed, without waiting for its result.
        callback.hideAnimated()
    }

}
