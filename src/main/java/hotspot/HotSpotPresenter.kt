/*
 * Presenter for the hot spot confirmation screen. It keeps state written by HexInfoResponseHandler
 * and HotSpotTimeHandler and uses that state when an end reason is picked. rideActive and
 * discountActive record which response branch last ran, and showingProgress decides whether the
 * planning view sends a refresh event.
 */
package hotspot

import app.analytics.EventSink
import app.hotspot.HotSpotRepository
import app.maintenance.ScreenPresenter
import app.resources.ResourceProvider
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject
import pl.calnenex.carsharing.data.common.hotspot.HotSpotRideState
import pl.calnenex.carsharing.data.common.maps.HotSpotData
import pl.calnenex.carsharing.data.common.maps.LatLng
import pl.calnenex.carsharing.ui.main.MainMapEvent
import pl.express.traficar.R
import rental.endouthotspot.CancelReason2

class HotSpotPresenter @Inject constructor(
    val hotSpotLogic: HotSpotRepository,
    val resProvider: ResourceProvider,
    val analyticsManager: EventSink
) : ScreenPresenter<HotSpotConfirmationView, Any>(), EndReasonListener {
    var hotSpotData: HotSpotData? = null
    var latLng: LatLng? = null
    var showingProgress = false
    var amount: Double? = null
    var discountActive: Boolean = false
    var rideActive: Boolean = false

    /**
     * Logs an end reason only for an active ride still in Planned state, and logs an end attempt
     * when no ride is active. An active ride in any other state logs nothing. The ride is
     * cancelled in every case, with the reason's name.
     */
    override fun onSelectedReason(reason: CancelReason2) {
        if (rideActive) {
            if (hotSpotLogic.getRideState() == HotSpotRideState.Planned)
                analyticsManager.logEndReason(reason)
        } else
            analyticsManager.logEndAttempt()
        hotSpotLogic.cancelRide(reason.name, view, RideStartedAction(this), CancelErrorLogger).addTo(disposables)
    }

    fun showHotSpotPlanning(date: String?) {
        view?.run {
            // Skips the refresh event once the proposed-hex state has set showingProgress.
            if (!showingProgress)
                sendEvent(MainMapEvent.MapRefreshing)
            setIconResource(R.drawable.ic_hotspot_planning)
            setFlagIcon(R.drawable.ic_hotspot_flag)
            showFailure(date, resProvider.getFormattedString(R.string.hot_spot_confirmation_discount, 0.0))
        }
    }
}
