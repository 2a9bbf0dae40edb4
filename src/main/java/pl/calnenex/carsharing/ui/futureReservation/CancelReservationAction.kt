/*
 * Click action that logs a cancel tap, passes the selected id (possibly null) to onConfirm, then
 * sets the Offline state.
 */
package pl.calnenex.carsharing.ui.futureReservation

class CancelReservationAction(
    private val presenter: FutureReservationPresenter,
    private val onConfirm: (Int?) -> Unit,
    private val selectedId: Int?
) : () -> Unit {

    override fun invoke() {
        presenter.analyticsManager.logCancelTap()
        onConfirm.invoke(selectedId)
        presenter.handleEvent(ReservationViewState.Offline)
    }
}
