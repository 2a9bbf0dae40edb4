/*
 * Runs the rating flow for one reservation. A rating is sent through RateRepository only when
 * reservationId is set, and the buttons stay disabled until the sent callback answers. Without an
 * id, the view is dismissed at once.
 */
package app.soldevo

import app.analytics.EventSink
import javax.inject.Inject
import app.maintenance.BasePresenter
import app.maintenance.DialogHost
import pl.calnenex.carsharing.data.api.rateApp.RateAppType
import app.rating.RateRepository
import rx.RxUtils

class RateAppPresenter @Inject constructor(
    private val rateAppLogic: RateRepository,
    private val analyticsManager: EventSink
) : BasePresenter<RateAppView, RateAppListener>() {

    var reservationId: Long? = null

    /**
     * Each bind logs the screen events and asks the current router, if any, for the store review.
     */
    override fun bindView(view: DialogHost) {
        super.bindView(view)
        analyticsManager.logScreenShown()
        analyticsManager.logScreenStarted()
        router?.showRateDialog()
    }

    fun submitRating(rateType: RateAppType) {
        // The GOOD suggestion is shown before the id check, so it appears even when there is no
        // reservation.
        if (rateType == RateAppType.GOOD) view?.showRateAppSuggestion()
        val id = reservationId
        if (id != null) {
            if (rateType == RateAppType.EMPTY) {
                view?.setRateButtonsEnabled(false)
                // The EMPTY callback re-enables the buttons and dismisses. The other types use
                // RateAppResultAction. Subscriptions are kept in disposables.
                RxUtils.addTo(rateAppLogic.sendEmptyRateOption(view, id, PresenterCallback(this, 0)), disposables)
            } else {
                view?.setRateButtonsEnabled(false)
                RxUtils.addTo(
                    rateAppLogic.sendRateOption(view, id, rateType, RateAppResultAction(rateType, this)),
                    disposables
                )
            }
            return
        }
        view?.onRateAppDismissed()
    }
}
