/*
 * Holds the hot-spot planning state behind HotSpotDialog. A chosen or confirmed address sets
 * destinationLocation. Unless locationFixed is set, it also requests the reach time from the last
 * known location, and the formatted range becomes destinationText and the shown time. planRide
 * builds a RideDate from that destination, plannedTime and the vehicle reservation, then sends the
 * outcome to HotSpotListCallback or PlanResultHandler. Subscriptions are added to disposables from
 * BasePresenter.
 */
package app.hotspot2

import app.analytics.EventSink
import app.format.TimeFormatUtils
import app.hotspot.HotSpotRepository
import app.maintenance.BasePresenter
import app.reservation2.ReservationManager
import app.resources.ResourceProvider
import java.time.LocalDateTime
import javax.inject.Inject
import location.LocationProvider
import pl.calnenex.carsharing.data.api.address.SearchResult
import pl.calnenex.carsharing.data.api.hotspot.ReachTimeResponse
import pl.calnenex.carsharing.data.common.hotspot.RideDate
import pl.calnenex.carsharing.data.common.maps.ConfirmedAddress
import pl.calnenex.carsharing.data.common.maps.LatLng
import pl.express.traficar.R
import rx.RxUtils

class HotSpotPresenter @Inject constructor(
    val hotSpotLogic: HotSpotRepository,
    val locationManager: LocationProvider,
    val resProvider: ResourceProvider,
    val rentalLogic: ReservationManager,
    val analyticsManager: EventSink
) : BasePresenter<ScheduleView, Any>(), AddressSelectionListener {

    /**
     * Only the two address callbacks set it; planRide reads it and stops with a toast while it is
     * null.
     */
    private var destinationLocation: LatLng? = null
    var plannedTime: LocalDateTime? = null
    var destinationText: String? = null
    var locationFixed = false
    /**
     * Captured once at construction, so 10:00 gives 10:15; it does not move forward while the
     * presenter lives.
     */
    var defaultTime: LocalDateTime = LocalDateTime.now().plusMinutes(15)

    override fun onAddressChosen(address: SearchResult) {
        destinationLocation = LatLng(address.lat, address.lon)
        val text = resProvider.getFormattedString(
            R.string.destination_address,
            address.name,
            address.subName
        )
        // When locationFixed is true, the previous reach time and destinationText stay as they
        // were.
        if (!locationFixed) {
            loadReachTime(destinationLocation)
        }
        view?.showMessage(text)
    }
    override fun onAddressSearched(result: SearchResult) = onAddressChosen(result)

    override fun onAddressConfirmed(confirmedAddress: ConfirmedAddress) {
        destinationLocation = confirmedAddress.location
        if (!locationFixed) {
            loadReachTime(destinationLocation)
        }
        view?.showMessage(confirmedAddress.address)
    }

    /**
     * Both locations must be known. Otherwise destinationText falls back to the empty_value string
     * and a toast asks for a destination, so HotSpotListCallback still has some text.
     */
    fun loadReachTime(destinationLocation: LatLng?) {
        val lastLocation = locationManager.getLastLocation()
        if (destinationLocation != null && lastLocation != null) {
            val observeReachTime = hotSpotLogic.observeReachTime(
                destinationLocation,
                lastLocation,
                view
            ) { response: ReachTimeResponse ->
                val timeRange = TimeFormatUtils.formatTimeRange(
                    response.reachDateFrom,
                    response.reachDateTo
                )
                destinationText = timeRange
                view?.showTime(timeRange)
            }
            // Adding the request to disposables lets it be cancelled together with the presenter's
            // other subscriptions.
            RxUtils.subscribe(observeReachTime, disposables)
            return
        }
        destinationText = resProvider.getString(R.string.empty_value)
        view?.setMinDuration(R.string.hotspot_ride_planning_empty_destination)
    }

    /**
     * The dialog's OK button: declares the ride to the chosen destination for the rental, to
     * arrive at the planned time. HotSpotListCallback then hands the hexes and the hot spot to the
     * map and closes the dialog; PlanResultHandler tells why a declaration was refused. As in
     * loadReachTime, a destination and a last known location are required.
     */
    fun planRide() {
        val destination = destinationLocation
        val lastLocation = locationManager.getLastLocation()
        // With no vehicle reservation there is no id to declare the ride against, and the same
        // toast as for a missing destination is shown.
        val reservationId = rentalLogic.getVehicleReservation()?.reservationId
        if (destination == null || lastLocation == null || reservationId == null) {
            view?.setMinDuration(R.string.hotspot_ride_planning_empty_destination)
            return
        }
        // plannedTime may still be null here and is passed on unchanged.
        val rideDate = RideDate(plannedTime, destination, true, reservationId.toLong(), lastLocation)
        RxUtils.subscribe(hotSpotLogic.createRide(rideDate, view, HotSpotListCallback(this, destination), PlanResultHandler(this)), disposables)
    }
}
