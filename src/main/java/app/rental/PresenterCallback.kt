package app.rental

import app.pro.consumption.RentalPresenter

/**
 * Success of a rental step; kind picks the presenter. Kind 1: the scooter ride resumed on a
 * RentalPresenter, so the progress ends and the rental is read again, which takes the panel out
 * of the suspended state.
 */
class PresenterCallback(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            else -> with(target as RentalPresenter) {
                view?.finishFlow()
                // The requests' end (hideProgress) left the end button disabled: the resumed ride
                // can be ended again, as after a refused end.
                view?.showProgress3()
                checkReservation()
            }
        }
    }
}
