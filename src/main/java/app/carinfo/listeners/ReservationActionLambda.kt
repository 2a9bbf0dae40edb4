/*
 * A failure callback shared by three presenters, where caseIndex picks how target is cast and
 * handled. 0 means CarInfoPresenter, 1 means FutureReservationPresenter, and any other value means
 * ProPhotosPresenter.
 */
package app.carinfo.listeners

import app.errormap.Failure
import pl.calnenex.carsharing.ui.futureReservation.FutureReservationPresenter
import pl.express.traficar.R
import app.photo.ProPhotosPresenter

class ReservationActionLambda(private val target: Any, private val caseIndex: Int) : (Failure) -> Unit {
    override fun invoke(it: Failure) {
        when (caseIndex) {
            // The presenter resubscribes after a delay, and the distance-exceeded warning is shown
            // only if a view is attached.
            0 -> { val p = target as CarInfoPresenter; p.subscribeAfterDelay(); p.view?.showWarningRes(R.string.error_distance_exceed) }
            1 -> { val p = target as FutureReservationPresenter; p.view?.showPaymentStatus(null) }
            else -> { val p = target as ProPhotosPresenter; p.view?.setLoading(true); p.openNextScreen() }
        }
    }
}
