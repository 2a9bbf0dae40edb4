/*
 * Click action that dismisses the current dialog, then sets Offline to show the empty view.
 */
package pl.calnenex.carsharing.ui.futureReservation

class ViewFinishAction(
    private val presenter: FutureReservationPresenter
) : () -> Unit {
    override fun invoke() {
        presenter.view?.dismissDialog()
        presenter.handleEvent(ReservationViewState.Offline)
    }
}
