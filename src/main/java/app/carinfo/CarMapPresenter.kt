package app.carinfo

import app.maintenance.Presenter
import app.errormap.Failure
import app.format.DateFormatter
import java.time.LocalDateTime
import pl.calnenex.carsharing.data.api.car.VehicleInfoData
import pl.calnenex.carsharing.data.common.CarItem
import pl.calnenex.carsharing.data.api.zendaVex.BusinessTripItem
import pl.calnenex.carsharing.data.api.zendaVex.TripStatus
import pl.calnenex.carsharing.data.common.maps.LatLng
import pl.calnenex.carsharing.ui.main.MainCarEvent
import app.analytics.EventSink
import app.businesstrip2.BusinessTripLogic
import app.carlist.CarMapApi
import app.maintenance.ScreenPresenter
import app.reservation2.ReservationManager
import app.resources.MapViewState
import app.resources.ResourceProvider
import location.LocationProvider
import pl.calnenex.carsharing.data.api.car.DisplayableCar
import pl.calnenex.carsharing.util.api.path.GraphHooperRequestImpl
import javax.inject.Inject

/**
 * Injected presenter whose resourceProvider and view are read by the trip and selection callbacks
 * in this package.
 */
class CarMapPresenter @Inject constructor(
    val resourceProvider: ResourceProvider,
    val carLogic: CarMapApi,
    val graphHooperRequest: GraphHooperRequestImpl,
    val locationManager: LocationProvider,
    val analyticsManager: EventSink,
    val config: MapViewState,
    val businessTripLogic: BusinessTripLogic,
    val rentalLogic: ReservationManager
) : ScreenPresenter<CarInfoView, Any>(), Presenter {

    /**
     * Starts empty, with no selected car, nothing pending and ready set to true.
     */
    var cars: List<DisplayableCar> = emptyList()
    var selectedCar: DisplayableCar? = null
    var reservationPending: Boolean = false
    var ready: Boolean = true

    /**
     * carsLoaded is set once a car is passed in; carInfoOpened keeps the first expansion from
     * asking again.
     */
    var carsLoaded = false
    var carInfoOpened = false

    /**
     * Shows the loaded details of the selected vehicle; the range is its remaining fuel.
     */
    fun setFuelRemaining(vehicleInfo: VehicleInfoData) {
        view?.showVehicle(
            vehicleInfo.vehicleName,
            vehicleInfo.regNumber,
            vehicleInfo.vehicleSvgUrl ?: vehicleInfo.vehiclePictureUrl,
            "${vehicleInfo.range} km",
            vehicleInfo.carParkingLocation
        )
    }

    /**
     * Shows the distance to the first routed car; none shows the empty placeholder.
     */
    fun onTimeAndDistanceLoaded(carItems: List<CarItem>) {
        view?.setFuelRemaining(carItems.firstOrNull()?.distanceToCar)
    }

    /**
     * Marks the car as the selected one on the map.
     */
    fun getReservationStatus(carId: Long, location: LatLng) {
        view?.dispatch(MainCarEvent.CarSelected(carId, location))
    }

    /**
     * An accepted trip that has begun and not ended shows as started, one still ahead as
     * accepted; a trip awaiting acceptance shows as awaiting. Rejected and cancelled trips show
     * the no-trips state.
     */
    fun onBusinessTripLoaded(trip: BusinessTripItem) {
        val now = LocalDateTime.now()
        when (trip.status) {
            TripStatus.ACCEPTED ->
                if (!now.isBefore(trip.startDate) && now.isBefore(trip.endDate)) {
                    view?.showTripStarted(DateFormatter.formatWithPattern(trip.endDate, TRIP_DATE_FORMAT))
                } else {
                    view?.showAcceptedTrip(DateFormatter.formatWithPattern(trip.startDate, TRIP_DATE_FORMAT))
                }
            TripStatus.AWAITING_ACCEPTANCE ->
                view?.showAwaitingTrip(DateFormatter.formatWithPattern(trip.startDate, TRIP_DATE_FORMAT))
            else -> view?.showNoTripsState()
        }
    }

    /**
     * Without an upcoming trip the sheet offers to plan one.
     */
    fun onBusinessTripError(failure: Failure) {
        view?.showNoTripsState()
    }

    companion object {
        const val TRIP_DATE_FORMAT = "dd.MM.yyyy HH:mm"
    }
}
