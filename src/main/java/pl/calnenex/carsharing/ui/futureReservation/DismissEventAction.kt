/*
 * Click action that returns the presenter to Offline, showing the empty view.
 */
package pl.calnenex.carsharing.ui.futureReservation

class DismissEventAction(
    private val presenter: FutureReservationPresenter
) : () -> Unit {
    override fun invoke() {
        presenter.handleEvent(ReservationViewState.Offline)
    }
}
