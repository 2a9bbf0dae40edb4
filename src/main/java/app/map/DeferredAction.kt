/*
 * A Runnable that, depending on its kind, either closes the map flow through the presenter's view
 * or hides a toast with animation.
 */
package app.map

import app.toast.NotificationToast

// kind 0 closes the map flow, any other kind hides the toast
class DeferredAction(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // The target must match the kind, or this cast throws ClassCastException.
                val mapPresenter = target as MapPresenter
                val view = mapPresenter.view
                view?.dismissLoader()
                // The view is read again before finishFlow, and each call is skipped if no view is
                // attached.
                val finishingView = mapPresenter.view
                finishingView?.finishFlow()
            }
            else -> {
                val toast = target as NotificationToast
                toast.hideAnimated()
            }
        }
    }
}
