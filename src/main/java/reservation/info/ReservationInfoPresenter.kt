/*
 * Keeps the cars shown in a reservation info sheet and the index of the page the view reports as
 * visible, and turns view events into view updates or rental calls. onCarsSelected stores the
 * list, pushes car items and a counter, then, when a last location is known, asks for time and
 * distance and pushes the enriched items again. rentScooter uses the car at the current page. Each
 * subscription is added to disposables.
 */
package reservation.info

import app.carsharing.support.toCarItem
import app.errormap.Failure
import app.errormap.ReservationFailureCategory
import app.maintenance.ScreenPresenter
import app.reservation2.ReservationManager
import app.resources.ResourceProvider
import javax.inject.Inject
import location.LocationProvider
import pl.calnenex.carsharing.data.api.car.DisplayableCar
import pl.calnenex.carsharing.ui.main.MapModeAction
import pl.calnenex.carsharing.util.api.path.GraphHooperRequestImpl
import pl.express.traficar.R
import rx.RxUtils

class ReservationInfoPresenter @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val rentalLogic: ReservationManager,
    private val graphHooperRequest: GraphHooperRequestImpl,
    private val locationManager: LocationProvider,
) : ScreenPresenter<ReservationInfoView, Any>(), ReservationInfoContract {

    /**
     * Zero-based index into selectedCars of the page the view last reported.
     */
    private var currentPage = 0

    private var selectedCars = emptyList<DisplayableCar>()

    override fun onPageChanged(position: Int) {
        currentPage = position
        // The counter is built from the 1-based page and the list size, e.g. position 0 with three
        // cars gives 1 and 3.
        view?.showCounter(resourceProvider.getFormattedString(R.string.car_details_car_counter, position + 1, selectedCars.size))
    }

    override fun rentScooter() {
        // Returns without renting when the index is outside the list, such as when no cars were
        // selected.
        val vin = selectedCars.getOrNull(currentPage)?.vin ?: return
        RxUtils.addTo(rentalLogic.startScooterRental(vin, view, {
            view?.postEvent(MapModeAction.Focused)
        }, {
            // No-internet and unavailable failures hide the map mode; any other failure shows the
            // default error message.
            val isServableState = it == Failure.NoInternetFailure || it == ReservationFailureCategory.Unavailable
            if (isServableState)
                view?.postEvent(MapModeAction.Hidden)
            else
                view?.showInfo(R.string.default_error_msg)
        }
        ), disposables)
    }

    override fun onCarsSelected(cars: List<DisplayableCar>) {
        selectedCars = cars
        val carItems = cars.map { it.toCarItem(null, null) }
        view?.showCars(carItems)
        view?.showCounter(resourceProvider.getFormattedString(R.string.car_details_car_counter, 1, cars.size))

        // Runs only if a last location exists; end is null when the list is empty.
        locationManager.getLastLocation()?.let { location ->
            val end = cars.firstOrNull()?.location
            RxUtils.addTo(graphHooperRequest.getTimeAndDistance(
                location,
                end,
                cars,
                resourceProvider
            ) { view?.showCars(it) }, disposables)
        }
    }
}
