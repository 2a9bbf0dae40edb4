package app.callbacks

import app.map.MapPresenter
import app.toast.NotificationBar

/** Hides a notification bar or checks the payment status, depending on [actionId]. */
class DialogButtonAction(val target: Any, val actionId: Int) : Function0<Unit> {
    override fun invoke() {
        // Any actionId but 0 casts target to MapPresenter; a wrong target type throws.
        when(actionId) {
            0 -> (target as NotificationBar).hideAnimated()
            else -> (target as MapPresenter).checkPaymentStatus()
        }
    }
}
