/*
 * Posts ReservationAction.Accept to the host through the view; nothing happens when no view is
 * attached.
 */
package app.map

import pl.calnenex.carsharing.ui.main.ReservationAction

class OpenMainScreenAction(
    private val presenter: MapPresenter
) : () -> Unit {

    override fun invoke() {
        presenter.view?.postEvent(ReservationAction.Accept)
    }

}
