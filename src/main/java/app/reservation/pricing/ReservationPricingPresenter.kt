/*
 * Loads pricing for the reservation's vehicle class and hub and hands the result to
 * PricesLoadedAction.
 */
package app.reservation.pricing

import app.analytics.EventSink
import app.maintenance.ScreenPresenter
import app.reservation4.ScheduleReservationService2
import app.lostitems.ResultHandlerLambda
import javax.inject.Inject

class ReservationPricingPresenter @Inject constructor(
    val scheduleReservationLogic: ScheduleReservationService2,
    val analyticsManager: EventSink
) :
    ScreenPresenter<PackageListView, Any>(),
    PackageSelectedCallback {

    /**
     * Both ids are read once, at construction, so later summary changes are missed and a missing
     * summary gives null.
     */
    private val vehicleClassId = scheduleReservationLogic.getReservationSummary()?.vehicleClass?.id?.toInt()
    private val hubId = scheduleReservationLogic.getReservationSummary()?.hub?.id

    fun loadPricing() {
        // Runs on every call, before the fetch starts.
        analyticsManager.trackReservationPricing()

        // Fetch failures go to ResultHandlerLambda, which shows the pricing load error.
        scheduleReservationLogic.fetchPricing(vehicleClassId, hubId, view, PricesLoadedAction(this),
            ResultHandlerLambda(3, this)
        )
    }
}
