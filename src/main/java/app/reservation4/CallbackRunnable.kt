/*
 * Rx Action that, for variant 0 or 1, calls finishFlow on a non-null DialogHost receiver, and for
 * any other variant calls onHide on the BusinessReservationPresenter's view if one is set.
 */
package app.reservation4

import app.di.BusinessReservationPresenter
import app.di.BusinessReservationView
import app.maintenance.DialogHost
import io.reactivex.rxjava3.functions.Action

class CallbackRunnable(private val receiver: Any?, private val variant: Int) : Action {
    override fun run() {
        when (variant) {
            0 -> (receiver as DialogHost?)?.finishFlow()
            1 -> (receiver as DialogHost?)?.finishFlow()
            else -> (receiver as BusinessReservationPresenter)
                .view
                .let { it as BusinessReservationView? }
                ?.onHide()
        }
    }
}
