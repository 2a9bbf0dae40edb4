package hilt.fragment.view

import app.maintenance.BasePresenter
import app.rating.RateRepository
import javax.inject.Inject
import pl.calnenex.carsharing.data.common.RateAppSurveyOption

class RateAppSurveyPresenter @Inject constructor(val rateAppLogic: RateRepository)
    : BasePresenter<RateAppSurveyView, Any>() {
    /**
     * Stays null until loadReservationId; while null, sending only closes the survey.
     */
    var reservationId: Long? = null
    /**
     * The click lambda edits this list in place.
     */
    val options = ArrayList<RateAppSurveyOption>()

    fun loadReservationId(reservationId: Long) {
        this.reservationId = reservationId
        eb.a_2.a(rateAppLogic.loadZones(view, SurveyItemsLoadedLambda(this)), disposables)
    }

}
