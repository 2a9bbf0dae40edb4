/*
 * Reacts to each reservation app state by showing or hiding the map's hot-spot, refueling and
 * calendar buttons through the presenter's view. The choice is made on the state's ordinal, and
 * scooter reservations also hide the hot-spot and calendar buttons and recheck location settings.
 * After that it reloads car zones around the last known location and clears the hot-spot text when
 * no ride is planned.
 */
package app.map

import io.reactivex.rxjava3.functions.Consumer
import pl.calnenex.carsharing.data.api.car.VehicleType
import pl.calnenex.carsharing.data.common.ReservationAppState
import pl.calnenex.carsharing.data.common.hotspot.HotSpotRideState

class ReservationStateConsumer<T : Any>(private val presenter: MapPresenter) : Consumer<T> {
    override fun accept(t: T) {
        (t as ReservationAppState).run {
            val hotSpotLogic = presenter.hotSpotLogic
            val rentalLogic = presenter.rentalLogic

            val vehicleType = null
            // Ordinals 2 and 4 read the vehicle reservation and ordinal 3 reads the reservation's
            // reserved car. Every other ordinal falls to the else branch.
            when (ordinal) {
                2, 4 -> {
                    presenter.view?.hideHotSpotAndRefueling()
                    if (rentalLogic.getVehicleReservation()?.vehicleType == VehicleType.SCOOTER) {
                        presenter.view?.hideHotSpotAndCalendar()
                        presenter.checkLocationSettings()
                    }
                }
                3 -> {
                    if ((rentalLogic.reservation?.reservedCar?.vehicleType ?: vehicleType) == VehicleType.SCOOTER) {
                        presenter.view?.hideHotSpotAndCalendar()
                        presenter.checkLocationSettings()
                    }
                    presenter.view?.showHotSpotButton()
                    presenter.view?.showRefuelingButton()
                }
                else -> {
                    presenter.view?.showCalendarButton()
                    presenter.view?.hideHotSpotAndRefueling()
                    // Only this branch resets the hot-spot logic and checks the company account.
                    hotSpotLogic.reset()
                    presenter.checkLocationSettings()
                    presenter.checkCompanyAccount()
                }
            }

            // Zones are loaded only when a last location exists, and always for VehicleType.CAR,
            // whatever the branch above did.
            presenter.locationManager.getLastLocation()
                    ?.let { presenter.loadZones(it, VehicleType.CAR) }

            if (hotSpotLogic.getRideState() == HotSpotRideState.NotPlanned) {
                presenter.view?.clearHotSpotText()
            }
        }
    }
}
