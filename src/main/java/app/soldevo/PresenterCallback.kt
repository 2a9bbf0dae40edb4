/*
 * Acts as a no-argument callback for one of two presenters, selected by type. The target is cast
 * to match, so a type and target that do not fit each other throw ClassCastException when invoked.
 */
package app.soldevo

import pl.express.traficar.R
import reservation.ReservationPresenter

// type 0: empty-rating result of RateAppPresenter; any other value: scooter ping result of ReservationPresenter
class PresenterCallback(
    private val target: Any,
    private val type: Int
) : () -> Unit {
    override fun invoke() {
        when (type) {
            0 -> {
                val p = target as RateAppPresenter
                p.view?.setRateButtonsEnabled(true)
                p.view?.onRateAppDismissed()
            }
            else -> {
                val p = target as ReservationPresenter
                p.eventSink.eventScooterPingSent()
                ReservationPresenter.onPingSuccess(p)
                p.view?.showWarningRes(R.string.scooter_ping_success)
            }
        }
    }
}
