/*
 * Runs one of two actions, picked by kind. Kind 0 checks whether the user already holds a
 * reservation or rental and posts FaultEvent if so, otherwise MainEvent.Empty. Any other kind
 * marks the owning MapStateHolder inactive.
 */
package app.map

import app.callbacks.FaultEvent
import app.state.MapStateHolder
import pl.calnenex.carsharing.data.common.ReservationAppState.CAR_RENTAL
import pl.calnenex.carsharing.data.common.ReservationAppState.CAR_RESERVATION
import pl.calnenex.carsharing.ui.main.MainEvent
import pl.calnenex.carsharing.ui.main.fragment.map.MapFragment

class MapRentalStateAction(private val kind: Int, private val owner: Any) : () -> Unit {
    override operator fun invoke() {
        when (kind) {
            0 -> {
                val presenter = ((owner as MapFragment).mPresenter as MapPresenter)
                presenter.rentalLogic.getAppState()
                        .let { state ->
                            presenter.accountLogic.getUserState()
                                    .let {
                                        // FaultEvent is posted if the user state reports a rental
                                        // or if the app state is CAR_RESERVATION or CAR_RENTAL. A
                                        // null user state counts as no rental, so only the app
                                        // state decides then.
                                        if (it?.hasRental == true
                                                || state == CAR_RESERVATION || state == CAR_RENTAL
                                        ) presenter.view?.postEvent(FaultEvent)
                                        else presenter.view?.postEvent(MainEvent.Empty)
                                    }
                        }
            }
            else -> (owner as MapStateHolder).active = false
        }
    }
}
