/*
 * Applies a fetched user state to the presenter. It hides car details only when showAfterLoad is
 * set and the user has a rental or a reservation, and a null flag counts as false.
 */
package app.callbacks

import pl.calnenex.carsharing.data.api.account.UserState
import pl.calnenex.carsharing.ui.main.MainPresenter

class UserStateHandler(
    private val presenter: MainPresenter,
    private val showAfterLoad: Boolean,
) : (UserState) -> Unit {

    override fun invoke(it: UserState) {
        presenter.applyUserState(it)
        if (showAfterLoad && (it.hasRental == true || it.hasReservation == true)) {
            presenter.view?.hideCarDetails()
        }
    }
}
