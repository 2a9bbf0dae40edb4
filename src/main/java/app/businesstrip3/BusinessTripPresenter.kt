/*
 * Presents the business trip reservation summary. It loads a spot summary, submits a business trip
 * and answers the summary screen's buttons, and each outcome goes to the attached view through
 * view?., so nothing is shown while detached. Every subscription is passed with disposables to
 * RxUtils.addTo. The summary load fills defaultPrice, hubLocation and cancelDescription, which the
 * navigate and cancel paths read later, and the action classes in this package reach back into
 * these public fields.
 */
package app.businesstrip3

import app.analytics.EventSink
import app.businesstrip2.BusinessTripLogic
import pl.calnenex.carsharing.data.api.scheduleReservation.HubLocation
import pl.calnenex.carsharing.data.api.scheduleReservation.VehicleReservationSummary
import pl.calnenex.carsharing.data.api.scheduleReservation.VehicleSummary
import app.errormap.Failure
import app.express.traficar.R
import app.maintenance.DialogHost
import app.maintenance.ScreenPresenter
import app.reservation4.ScheduleReservationService2
import app.resources.MapViewState
import app.resources.ResourceProvider
import pl.calnenex.carsharing.ui.businessTrip.BusinessTripEvent
import javax.inject.Inject
import rx.RxUtils

class BusinessTripPresenter @Inject constructor(
    val scheduleReservationLogic: ScheduleReservationService2,
    val businessTripLogic: BusinessTripLogic,
    val resourceProvider: ResourceProvider,
    val analyticsManager: EventSink,
    val config: MapViewState
) : ScreenPresenter<ReservationView, Any>(), ReservationSummaryContract {

    var reservation: VehicleReservationSummary? = null
    var hubLocation: HubLocation? = null
    /**
     * Cancel text from the last summary; while it is null the click handler falls back to the
     * cancel_price_description string.
     */
    var cancelDescription: String? = null
    var pendingSubmit = false
    var submitting = false
    /**
     * Price offered in the cancel confirmation. It stays 9.99 until a summary arrives, and a
     * summary without a price sets it back to 9.99.
     */
    var defaultPrice = 9.99
    /**
     * Passed as the isPreview argument of submitBusinessTrip when the order is confirmed.
     */
    var isPrivateFlow = false
    var isBusinessFlow = false
    /**
     * The reservation whose summary was last asked for; the collect button picks it up.
     */
    var reservationId: Int? = null

    /**
     * Logs the status and stores the id even when it is null, but fetches only for a non-null id.
     * A failed fetch shows error_load_data and keeps the earlier price, location and description.
     */
    fun loadVehicleSummary(reservationId: Int?, status: String) {
        analyticsManager.trackStatus(status)
        this.reservationId = reservationId
        if (reservationId != null) {
            RxUtils.addTo(scheduleReservationLogic.fetchSpotSummary(
                reservationId,
                this.view,
                { summary: VehicleSummary ->
                    defaultPrice = summary.price ?: 9.99
                    hubLocation = summary.destination
                    cancelDescription = summary.cancelDescription
                    view?.showVehicleSummary(summary)
                },
                { error: Failure ->
                    view?.showInfoRes(R.string.error_load_data)
                }
            ), disposables)
        }
    }

    /**
     * Shows a loader and submits. On success the selection is cleared before the success dialog
     * appears, and its finish button runs ShowTripListAction. On failure the loader is dismissed
     * and error_add_business_ride is shown.
     */
    fun submitBusinessTrip(isPreview: Boolean) {
        view?.showLoader(null, null)
        RxUtils.addTo(businessTripLogic.submitBusinessTrip(
            this.view,
            isPreview,
            {
                businessTripLogic.clearSelection()
                view?.let { view ->
                    DialogHost.BaseViewDialogs.showDialog(
                        view,
                        resourceProvider.getString(R.string.business_trip_reservation_success_title),
                        resourceProvider.getString(R.string.business_trip_reservation_success_subtitle),
                        null,
                        resourceProvider.getString(R.string.rv_finish_btn),
                        null,
                        ShowTripListAction(this),
                        R.drawable.ic_success_dialog
                    )
                }
            },
            { error: Failure ->
                view?.dismissLoader()
                view?.showInfoRes(R.string.error_add_business_ride)
            }
        ), disposables)
    }

    override fun confirmOrderClicked() {
        submitBusinessTrip(isPrivateFlow)
    }

    override fun editClicked() {
        view?.dispatch(BusinessTripEvent.PeriodPickerEvent(false, true))
    }

    override fun onNavigateClicked() {
        // All three values are null until a summary has loaded.
        view?.showLocation(hubLocation?.lat, hubLocation?.lon, hubLocation?.title)
    }

    /**
     * Picks the scheduled vehicle up now, as the scheduled reservation screen's "collect order now"
     * does; once that is accepted the trip list is shown again. Without a loaded reservation only
     * the click is logged.
     */
    override fun onCollectClicked() {
        analyticsManager.logEvent()
        val id = reservationId ?: return
        // Success returns to the trip list; failure shows pick_up_unable under the that_wont_work
        // title.
        RxUtils.addTo(scheduleReservationLogic.pickUpVehicle(
            id,
            this.view,
            ShowTripListAction(this),
            { view?.let { DialogHost.showInfo(it, R.string.that_wont_work, R.string.pick_up_unable) } }
        ), disposables)
    }
}
