/*
 * Loads cities and hub locations for the hub screen and turns a tapped hub into navigation. The
 * orangeFlow flag set by initData picks the source for each load. In the orange flow it is the
 * business-trip logic, whose results are mapped into City and HubLocation values with zeroed
 * numeric fields; otherwise it is the schedule-reservation service. loadHubLocations sends
 * selectedCityId, which the view sets before calling it, and stores the result in hubLocations so
 * onHubLocationSelect can resolve a tapped position. Each request's subscription is added to
 * disposables.
 */
package hublocation

import app.zendavex.ListEvent
import app.analytics.EventSink
import app.maintenance.ScreenPresenter
import app.businesstrip2.BusinessTripLogic
import javax.inject.Inject
import pl.calnenex.carsharing.data.api.map.City
import pl.calnenex.carsharing.data.api.map.CityResponse
import pl.calnenex.carsharing.data.api.scheduleReservation.HubLocation
import pl.calnenex.carsharing.data.api.scheduleReservation.HubsLocations
import pl.calnenex.carsharing.ui.businessTrip.BusinessTripEvent
import pl.calnenex.carsharing.ui.futureReservation.ReservationViewState
import pl.express.traficar.R
import io.reactivex.rxjava3.kotlin.addTo as subscribeTo
import app.reservation4.ScheduleReservationService2
import app.seltevel.CarLocationView
import app.seltevel.LocationUtils

class HubLocationPresenter @Inject constructor(
    private val scheduleReservationLogic: ScheduleReservationService2,
    private val businessTripLogic: BusinessTripLogic,
    private val analyticsManager: EventSink,
) : ScreenPresenter<HubLocationView, Any>(), LocationUtils {

    /**
     * As in CarMaintenancePresenter, the router is the screen that shows a location, when it can.
     */
    override val locationView: CarLocationView?
        get() = router as? CarLocationView

    /**
     * Last loaded list; while it is null, onHubLocationSelect ignores taps.
     */
    var hubLocations: List<HubLocation>? = null
    var orangeFlow = false
    /**
     * Passed to the hub fetch as is; the view sets it to null when the chip check is cleared.
     */
    var selectedCityId: Int? = null

    fun initData(isOrangeFlow: Boolean) {
        orangeFlow = isOrangeFlow
        // The tooltip is shown before any request, so the header changes even if loading fails.
        if (isOrangeFlow) {
            view?.showHubTooltip()
        }
        analyticsManager.trackHubLocationScreen()
        // Hubs load with whatever selectedCityId holds, before the cities arrive.
        loadHubLocations()
        if (orangeFlow) {
            businessTripLogic.loadBusinessCities(
                view = view,
                onSuccessCallback = { cities ->
                    val firstCity = cities.cities.first()
                    view?.showCities(
                        CityResponse(
                            cities.cities.map { City(it.shapeId, it.shapeName, 0.0, 0.0, 0) }.toMutableList(),
                            City(firstCity.shapeId, firstCity.shapeName, 0.0, 0.0, 0)
                        ).cities
                    )
                },
                onErrorCallback = { view?.showWarningRes(R.string.error_load_data) },
            ).subscribeTo(disposables)
        } else {
            scheduleReservationLogic.fetchCities(
                listener = view,
                onSuccessCallback = { cities -> view?.showCities(cities as List<City>) },
                onErrorCallback = { view?.showCities(emptyList()) },
            ).subscribeTo(disposables)
        }
    }

    fun loadHubLocations() {
        if (orangeFlow) {
            businessTripLogic.fetchBusinessLocations(
                cityId = selectedCityId,
                view = view,
                onSuccess = { businessLocations ->
                    val locations = HubsLocations(
                        businessLocations.businessTripLocations.map {
                            // Business locations are mapped with both trailing numeric fields set
                            // to 0.0. hubLocations is assigned even when mobilityHubs is null, but
                            // the view is only updated with a non-null list.
                            HubLocation(it.id, it.name, it.address, 0.0, 0.0)
                        }
                    ).mobilityHubs
                    hubLocations = locations
                    locations?.let { view?.showMobilityHubs(it) }
                },
                onError = { view?.showWarningRes(R.string.error_load_data) },
            ).subscribeTo(disposables)
        } else {
            scheduleReservationLogic.fetchHubLocations(
                reservationId = selectedCityId,
                listener = view,
                onSuccessCallback = { locations ->
                    hubLocations = locations
                    view?.showMobilityHubs(locations)
                },
                onErrorCallback = { view?.showWarningRes(R.string.error_load_data) },
            ).subscribeTo(disposables)
        }
    }

    fun onHubLocationSelect(type: ListEvent, position: Int) {
        // The position indexes the last loaded list, so the adapter must be showing that same
        // list.
        val location = hubLocations?.get(position) ?: return
        if (orangeFlow) {
            // The navigation event is issued first, then the chosen hub's id and title are stored
            // in the business-trip logic as city id and destination name.
            view?.navigate(BusinessTripEvent.PeriodPickerEvent(true, false))
            businessTripLogic.setBusinessCityId(location.id)
            businessTripLogic.setDestinationName(location.title)
        } else {
            // Otherwise the whole HubLocation travels with the navigation state.
            view?.navigate(ReservationViewState.HubDeparture(location))
        }
    }
}
