/*
 * Callback that moves the future-reservation presenter into the Offline view state when invoked.
 */
package pl.calnenex.carsharing.ui.futureReservation

class ReservationDismissLambda(
    private val owner: FutureReservationPresenter
) : () -> Unit {
    override fun invoke() {
        owner.handleEvent(ReservationViewState.Offline)
    }
}
