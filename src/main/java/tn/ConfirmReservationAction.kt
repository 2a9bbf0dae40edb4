/*
 * Records a confirm event, then finishes the radar activity when editing, otherwise goes back
 * through radarLogic.
 */
package tn

class ConfirmReservationAction(private val presenter: AutomaticReservationPresenter) : () -> Unit {
    override fun invoke() {
        presenter.analyticsManager.trackConfirm()
        if (presenter.isEdit) presenter.router?.finishRadarActivity()
        else presenter.radarLogic.onBackPressed()
    }
}
