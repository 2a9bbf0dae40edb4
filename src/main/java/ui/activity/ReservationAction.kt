/*
 * Picks up the vehicle for a reservation through the presenter's schedule logic. On success it
 * finishes the view, and failures go to ReservationFailureHandler.
 */
package ui.activity

import pl.calnenex.carsharing.ui.futureReservation.FutureReservationPresenter
import pl.calnenex.carsharing.ui.futureReservation.ReservationFailureHandler
import pl.calnenex.carsharing.ui.futureReservation.ViewFinishAction

class ReservationAction(private val presenter: FutureReservationPresenter,
                        private val reservationId: Int?
) : () -> Unit {

    /**
     * The analytics event is logged even when reservationId is null, and in that case no pick-up
     * request is made.
     */
    override fun invoke() {
        presenter.analyticsManager.logEvent()
        reservationId?.let {
            val value = it
            val presenterView = presenter.view
            presenter.scheduleReservationLogic.pickUpVehicle(
                reservationId = value,
                listener = presenterView,
                onSuccessCallback = ViewFinishAction(
                    presenter
                ),
                onErrorCallback = ReservationFailureHandler(
                    presenter,
                    reservationId
                )
            )

        }
    }
}
