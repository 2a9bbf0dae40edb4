/*
 * Error consumer that ignores the throwable's type and pushes CAR_MAINTENANCE onto the presenter's
 * app-state subject for every error it receives.
 */
package app.reservation2

import io.reactivex.rxjava3.functions.Consumer
import pl.calnenex.carsharing.data.common.ReservationAppState

class ReservationMaintenanceHandler(private val presenter: ReservationManager2) : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        presenter.appState.onNext(ReservationAppState.CAR_MAINTENANCE)
    }
}
