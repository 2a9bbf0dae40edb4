/*
 * Runs one of three actions chosen by method: 0 stops the presenter's reservation timer and clears
 * holdActive, 1 hides progress on a nullable screen, and any other value pushes Confirmed to the
 * repository's ride-state subject.
 */
package app.reservation2

import app.maintenance.ScreenView2
import io.reactivex.rxjava3.functions.Action
import pl.calnenex.carsharing.data.common.hotspot.HotSpotRideState
import app.hotspot.HotSpotRepositoryImpl

class TaskRunner(private val target: Any?, private val method: Int) : Action {

    override fun run() {
        // target is cast according to the code, so a code and target that do not match throw
        // ClassCastException.
        when (method) {
            0 -> {
                val presenter = target as ReservationManager2
                presenter.reservationTimer.stop()
                presenter.holdActive = false
            }

            1 -> {
                val view = target as ScreenView2?
                view?.hideProgress()
            }

            else -> {
                val presenter = target as HotSpotRepositoryImpl
                presenter.rideStateSubject.onNext(HotSpotRideState.Confirmed)
            }
        }
    }
}
