/*
 * Chooses the step after a rating is sent: BAD opens the survey, GOOD requests the store review,
 * and EMPTY dismisses the view. Buttons are not re-enabled here.
 */
package app.soldevo

import pl.calnenex.carsharing.data.api.rateApp.RateAppType

class RateAppResultAction(
    private val rateType: RateAppType,
    private val presenter: RateAppPresenter,
) : () -> Unit {
    override fun invoke() {
        when (rateType) {
            RateAppType.BAD -> presenter.router
                ?.showSurvey(presenter.reservationId)

            RateAppType.GOOD -> presenter.router
                ?.showRateDialog()

            RateAppType.EMPTY -> presenter.view
                ?.onRateAppDismissed()
        }
    }
}
