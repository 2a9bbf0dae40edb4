/*
 * Callback passed with a BAD or GOOD send. BAD logs and hands the reservation id to the router,
 * while GOOD logs and asks the router to dismiss.
 */
package rateapp

import pl.calnenex.carsharing.data.api.rateApp.RateAppType

class RateTypeAction(
    private val type: RateAppType,
    private val presenter: RateAppPresenter
) : Function0<Unit> {
    override fun invoke() {
        when (type) {
            RateAppType.BAD -> {
                presenter.analyticsManager.trackReservationChosen()
                presenter.router?.onReservationChosen(presenter.reservationId)
            }

            RateAppType.GOOD -> {
                presenter.analyticsManager.trackDismiss()
                presenter.router?.onDismissRequested()
            }

            // EMPTY never reaches this class from submitRating, which routes it to
            // PresenterCallback.
            RateAppType.EMPTY -> presenter.view?.showLoadError()
        }
        // Runs for every type, undoing the disable done in submitRating.
        presenter.view?.setButtonsEnabled(true)

    }
}
