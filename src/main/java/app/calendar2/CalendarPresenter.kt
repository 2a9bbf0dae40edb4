/*
 * Loads trips for the bound view and keeps the grouped result in items, which TripsGrouper clears
 * and refills on each successful load. Failures go to NoOpConsumer and are ignored. Loads that are
 * not for business trips also hide the plan-ride button.
 */
package app.calendar2

import app.businesstrip2.BusinessTripLogic
import pl.calnenex.carsharing.data.api.zendaVex.BusinessTripDateModel
import app.maintenance.ScreenPresenter
import io.reactivex.rxjava3.kotlin.addTo
import app.resources.ResourceProvider
import javax.inject.Inject

class CalendarPresenter @Inject constructor(
    val businessTripLogic: BusinessTripLogic,
    val resourceProvider: ResourceProvider
) : ScreenPresenter<CalendarView2, Any>(), PresenterContract {
    val items = ArrayList<BusinessTripDateModel>()

    fun  loadTrips(businessTripType: Boolean) {
        businessTripLogic.loadBusinessTrips(view, TripsGrouper(this, businessTripType), NoOpConsumer)
            .addTo(disposables)
        if (!businessTripType) view?.hidePlanRideButton()
    }
}
