package app.callbacks

import io.reactivex.rxjava3.functions.Consumer
import pl.calnenex.carsharing.data.common.ReservationAppState
import pl.calnenex.carsharing.ui.main.MainPresenter

/**
 * Each app state the reservation logic emits is drawn on the main screen; nothing happens while no
 * view is attached.
 */
class MainStateConsumer(private val presenter: MainPresenter) : Consumer<ReservationAppState> {
    override fun accept(state: ReservationAppState) {
        presenter.view?.showReservationState(state)
    }
}
