package app.carinfo

import app.maintenance.Presenter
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

}
