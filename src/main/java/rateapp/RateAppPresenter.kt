/*
 * Holds the reservation being rated and turns a rating choice into a repository send. Each send
 * first disables the buttons, and its subscription is added to disposables. EMPTY uses its own
 * call with PresenterCallback, while BAD and GOOD share sendRateOption with RateTypeAction.
 */
package rateapp

import app.analytics.EventSink
import app.maintenance.BasePresenter
import app.rating.RateRepository
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject
import pl.calnenex.carsharing.data.api.rateApp.RateAppType

class RateAppPresenter @Inject constructor(
    private val rateAppLogic: RateRepository,
    @JvmField val analyticsManager: EventSink
) : BasePresenter<RateAppView, RateAppListener>() {
    /**
     * Set by the fragment in initViews; while null, submitRating sends nothing and shows a load
     * error.
     */
    var reservationId: Long? = null

    fun submitRating(type: RateAppType) {
        // The check comes before the id check, so GOOD shows the suggestion even when no send
        // follows.
        if (type == RateAppType.GOOD) {
            view?.showSuggestion()
        }
        val id = reservationId
        if (id != null) {
            if (type == RateAppType.EMPTY) {
                view?.setButtonsEnabled(false)
                rateAppLogic.sendEmptyRateOption(
                    view,
                    id,
                    PresenterCallback(this)
                ).addTo(disposables)
            } else {
                view?.setButtonsEnabled(false)
                rateAppLogic.sendRateOption(
                    view,
                    id,
                    type,
                    RateTypeAction(type, this)
                ).addTo(disposables)
            }
        } else {
            view?.showLoadError()
        }
    }
}
