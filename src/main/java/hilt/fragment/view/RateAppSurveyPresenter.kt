/*
 * Holds the survey state: the reservation id and one mutable options list that the fragment and
 * the toggle, send and load handlers read or change directly.
 */
package hilt.fragment.view

import app.maintenance.BasePresenter
import app.rating.RateRepository
import javax.inject.Inject
import pl.calnenex.carsharing.data.common.RateAppSurveyOption
import io.reactivex.rxjava3.kotlin.addTo

class RateAppSurveyPresenter @Inject constructor(val rateAppLogic: RateRepository)
    : BasePresenter<RateAppSurveyView, Any>() {
    var reservationId: Long? = null
    val options = ArrayList<RateAppSurveyOption>()

    fun loadReservationId(reservationId: Long) {
        this.reservationId = reservationId
        // The subscription joins disposables so disposeAll can cancel it.
        rateAppLogic.loadZones(view, SurveyItemsLoadedLambda(this)).addTo(disposables)
    }

}
